/*
 * Checks the helper against the shipped database: that getDetails picks rows by day and month
 * regardless of year, and that the first open copies the database file and records it in shared
 * preferences so later opens keep local changes. Each test adds an extra 29 February row to tell a
 * fresh copy from a kept one.
 */
package com.quameren.frasescristas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Its year, 2028, differs from the 2024 that is queried, so finding this row shows that the
     * year is ignored.
     */
    private static final Object[] SECOND_ROW_FOR_29_FEBRUARY = {1000, 29, 2, 2028};

    @Test
    public void getDetailsReturnsEveryRowOfTheDayAndMonthOnly() {
        SqlLiteDbHelper helper = new SqlLiteDbHelper(context);
        SQLiteDatabase db = helper.openDataBase();
        db.execSQL("INSERT INTO tbOrientacoes (id, dia, mes, ano) VALUES (?, ?, ?, ?)",
                SECOND_ROW_FOR_29_FEBRUARY);
        db.close();

        List<Orientacao> leapDay = helper.getDetails(new GregorianCalendar(2024, Calendar.FEBRUARY, 29));
        List<Integer> ids = new ArrayList<>();
        for (Orientacao orientacao : leapDay) {
            assertEquals("29", orientacao.dia);
            assertEquals("2", orientacao.mes);
            ids.add(orientacao.id);
        }
        // The list must hold the shipped row, id 60, before the added row, so order matters here.
        assertEquals(List.of(60, 1000), ids);

        List<Orientacao> firstOfMarch = helper.getDetails(new GregorianCalendar(2030, Calendar.MARCH, 1));
        assertEquals(1, firstOfMarch.size());
        assertEquals(61, firstOfMarch.get(0).id);
        assertEquals("1", firstOfMarch.get(0).dia);
        assertEquals("3", firstOfMarch.get(0).mes);
    }

    @Test
    public void firstOpenCopiesTheAssetOnceAndRecordsIt() {
        SqlLiteDbHelper helper = new SqlLiteDbHelper(context);
        SQLiteDatabase db = helper.openDataBase();
        assertTrue(context.getDatabasePath("FRASESCRISTAS.db3").exists());
        assertEquals("SIM", context.getSharedPreferences("prefFrasesCristas", Context.MODE_PRIVATE)
                .getString("copiouBanco", ""));
        db.execSQL("INSERT INTO tbOrientacoes (id, dia, mes, ano) VALUES (?, ?, ?, ?)",
                SECOND_ROW_FOR_29_FEBRUARY);
        db.close();
        // A second open on the same helper must not copy the asset over the file, or the added row
        // would be lost and the count below would be one.
        helper.openDataBase().close();
        assertEquals(2, helper.getDetails(new GregorianCalendar(2024, Calendar.FEBRUARY, 29)).size());

        // A new helper instance must also keep the added row rather than starting from a fresh
        // copy.
        SqlLiteDbHelper later = new SqlLiteDbHelper(context);
        later.openDataBase().close();
        assertEquals(2, later.getDetails(new GregorianCalendar(2024, Calendar.FEBRUARY, 29)).size());
    }
}
