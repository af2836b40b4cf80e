package com.quameren.frasescristas;

/**
 * One row of tbOrientacoes: its id and the day, month and year it belongs to.
 */
public class Orientacao {

    int id;
    /**
     * Day and month are kept as text, e.g. "1" and "3" for 1 March.
     */
    String dia;
    String mes;
    int ano;

    public Orientacao(int id, String dia, String mes, int ano) {
        this.id = id;
        this.dia = dia;
        this.mes = mes;
        this.ano = ano;
    }
}
