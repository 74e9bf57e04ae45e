/*
 * Robolectric tests of FestivalActivity opened through the month screen's festivals button. They
 * cover the month it starts on, right arrow steps across a year end, and the toasts at the two
 * ends of the November 2019 to December 2020 range. showMonth puts the static calendar and month
 * counter on a chosen month, as an arrow would leave them, so each test starts its clicks from a
 * known month.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.syrotec.telugucalendar.activity.FestivalActivity;
import com.syrotec.telugucalendar.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FestivalActivityTest {

    private FestivalActivity activity;

    @Before
    public void openFromTheMonthScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        main.findViewById(R.id.festivals).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FestivalActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent first checks that the button targets FestivalActivity,
        // then runs its whole lifecycle.
        activity = Robolectric.buildActivity(FestivalActivity.class, intent).setup().get();
    }

    private String shown() {
        return FestivalActivity.festivalText.getText().toString();
    }

    private void showMonth(int year, int month) {
        // identifierName and the shown text still belong to the start month until an arrow is
        // clicked.
        FestivalActivity.gregorianCalendar.set(year, month, 1);
        FestivalActivity.count_month_festivalActivity = month;
    }

    @Test
    public void opensOnAMonthWithItsFestivals() {
        // Today lies after December 2020, the last month with a list.
        assertEquals("december_2020", FestivalActivity.identifierName);
        // onCreate set this text once, from the clamped month's resource.
        assertEquals(activity.getString(R.string.december_2020), shown());
        assertEquals("డిసెంబర్ - 2020", ((TextView) activity.findViewById(R.id.festival_month)).getText().toString());
    }

    @Test
    public void rightArrowFromNovember2019ShowsDecember2019() {
        showMonth(2019, Calendar.NOVEMBER);
        activity.findViewById(R.id.festival_next).performClick();
        assertEquals(Calendar.DECEMBER, FestivalActivity.count_month_festivalActivity);
        // The text changes with the click even though FestivalActivity.showMonth sets only the
        // title, counter and identifierName.
        assertEquals("12 - Purnami\n25 - * క్రిస్టమస్ *\n26 - Amayasya", shown());

        // A second step crosses the year: the counter goes from DECEMBER to JANUARY and the text
        // comes from the january_2020 resource.
        activity.findViewById(R.id.festival_next).performClick();
        assertEquals(Calendar.JANUARY, FestivalActivity.count_month_festivalActivity);
        assertEquals(activity.getString(R.string.january_2020), shown());
    }

    @Test
    public void theArrowsStopAtNovember2019AndDecember2020() {
        showMonth(2019, Calendar.NOVEMBER);
        activity.findViewById(R.id.festival_prev).performClick();
        // A step before November 2019 shows the toast and leaves the month unchanged.
        assertEquals("ప్రదర్శించడానికి డేటా లేదు", ShadowToast.getTextOfLatestToast());
        assertEquals(Calendar.NOVEMBER, FestivalActivity.gregorianCalendar.get(Calendar.MONTH));

        // Clears the recorded toasts so the next assertion sees only the one from the right arrow.
        ShadowToast.reset();
        showMonth(2020, Calendar.DECEMBER);
        activity.findViewById(R.id.festival_next).performClick();
        assertEquals("ప్రదర్శించడానికి డేటా లేదు", ShadowToast.getTextOfLatestToast());
        // The year stays 2020: the step past December 2020 does not move into 2021.
        assertEquals(2020, FestivalActivity.gregorianCalendar.get(Calendar.YEAR));
    }
}
