package com.quameren.frasescristas;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The launcher activity: opens the database (copying it from the assets on the first launch) and
 * shows today's orientações, one a line.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        // Opened only so the database file is in place before getDetails reads it; the handle is
        // closed straight away.
        dbHelper.openDataBase().close();

        StringBuilder text = new StringBuilder();
        for (Orientacao orientacao : dbHelper.getDetails(Calendar.getInstance())) {
            // One line per row, as day/month/year, e.g. "29/2/2028".
            text.append(orientacao.dia).append('/').append(orientacao.mes).append('/')
                    .append(orientacao.ano).append('\n');
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        setContentView(textView);
    }
}
