/*
 * Launches the activity under Robolectric and checks that its text starts with today's day and
 * month, which holds only if the shipped database has a row for the current date.
 */
package com.quameren.frasescristas;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTodaysOrientacoesFromTheShippedDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        String shown = ((TextView) content.getChildAt(0)).getText().toString();

        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, hence the plus one; the printed year is not compared.
        String dayAndMonth = today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/";
        assertTrue(shown, shown.startsWith(dayAndMonth));
    }
}
