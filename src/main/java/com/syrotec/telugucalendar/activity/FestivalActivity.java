/*
 * Shows one month's festival text from a string resource whose name is built from the month, under
 * a Telugu month title with arrow buttons. onCreate picks the current month, held to the November
 * 2019 to December 2020 range, and sets the text once. movCalLeft and movCalRight shift the static
 * calendar by a month and recompute the title, month counter and identifierName. The fields are
 * static, so a new onCreate overwrites them and every reader sees the latest values.
 */
package com.syrotec.telugucalendar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.syrotec.telugucalendar.ClickLeftForFestival;
import com.syrotec.telugucalendar.ClickRightForFestival;
import com.syrotec.telugucalendar.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Lists one month's festivals, full and new moon days, from November 2019 to December 2020.
 */
public class FestivalActivity extends Activity {

    public static GregorianCalendar gregorianCalendar;
    /**
     * Zero-based month, kept in step with gregorianCalendar's MONTH.
     */
    public static int count_month_festivalActivity;
    public static TextView festivalText;
    /**
     * Name of the string resource of the shown month, such as "march_2020".
     */
    public static String identifierName;

    private TextView monthText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        monthText = findViewById(R.id.festival_month);
        festivalText = findViewById(R.id.festival_text);
        findViewById(R.id.festival_prev).setOnClickListener(new ClickLeftForFestival(this));
        findViewById(R.id.festival_next).setOnClickListener(new ClickRightForFestival(this));

        // Only the months from November 2019 to December 2020 have a string.
        gregorianCalendar = new GregorianCalendar();
        // With day 1 the bounds check compares whole months: December 2020 at day 1 is not after
        // 31 December, while January 2021 is.
        gregorianCalendar.set(Calendar.DAY_OF_MONTH, 1);
        if (gregorianCalendar.before(new GregorianCalendar(2019, Calendar.NOVEMBER, 1))) {
            gregorianCalendar.set(2019, Calendar.NOVEMBER, 1);
        } else if (gregorianCalendar.after(new GregorianCalendar(2020, Calendar.DECEMBER, 31))) {
            gregorianCalendar.set(2020, Calendar.DECEMBER, 1);
        }
        showMonth();
        // getIdentifier looks the name up at run time; the clamp above keeps it on a month the
        // class comment lists.
        festivalText.setText(getResources().getIdentifier(identifierName, "string", getPackageName()));
    }

    public void movCalLeft() {
        // No bound is checked here, and festivalText is not touched; only the month fields and
        // title change.
        gregorianCalendar.add(Calendar.MONTH, -1);
        showMonth();
    }

    public void movCalRight() {
        gregorianCalendar.add(Calendar.MONTH, 1);
        showMonth();
    }

    private void showMonth() {
        count_month_festivalActivity = gregorianCalendar.get(Calendar.MONTH);
        // English month name and year, lowercased: March 2020 gives march_2020; %<tY reuses the
        // same calendar argument.
        identifierName = String.format(Locale.ENGLISH, "%tB_%<tY", gregorianCalendar).toLowerCase(Locale.ENGLISH);
        // The same fields in the Telugu locale, giving డిసెంబర్ - 2020 for December 2020.
        monthText.setText(String.format(new Locale("te"), "%tB - %<tY", gregorianCalendar));
    }
}
