/*
 * Robolectric tests of MainActivity with its PanchangamFragment: the month title, the grid that
 * PanchangamAdapter builds, and the WebView page and paksham line after arrow clicks and day taps.
 * showMonth places the fragment's static calendar and month counter on a day of the bundled data,
 * and an arrow click then loads the next or previous month. page returns the HTML last loaded into
 * the WebView and paksham the text of textview_fest. tapDay clicks a zero-based grid position,
 * counting the leading days from the month before.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.syrotec.telugucalendar.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthScreenTest {

    private MainActivity activity;
    private PanchangamFragment fragment;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        // MainActivity.onCreate added the fragment to R.id.container, so it is found by that id.
        fragment = (PanchangamFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The bundled data is for 2020: put the month screen on a month of it, as the arrows would. */
    private void showMonth(int year, int month, int day) {
        PanchangamFragment.gregorianCalendar.set(year, month, day);
        PanchangamFragment.count_month_panchangamFragment = month;
    }

    private String page() {
        WebView webView = activity.findViewById(R.id.mywebView);
        // An empty string here means the fragment loaded an empty page.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private String paksham() {
        return ((TextView) activity.findViewById(R.id.textview_fest)).getText().toString();
    }

    private void tapDay(int position) {
        GridView grid = activity.findViewById(R.id.gv_calendar);
        // The position also serves as the item id, as PanchangamAdapter.getItemId returns it.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void startShowsTodaysMonthAndHeadsThePageWithToday() {
        Calendar today = Calendar.getInstance();
        String month = fragment.months_array_t[today.get(Calendar.MONTH)];
        assertEquals(month + " - " + today.get(Calendar.YEAR), MainActivity.tv_month.getText().toString());
        // The day is an int joined into the string, so it carries no leading zero.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + " - " + month + " - " + today.get(Calendar.YEAR), fragment.panchangam_date_string);
        // The grid's first row starts on the Sunday on or before day 1.
        today.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so firstDayPosition equals day 1's DAY_OF_WEEK.
        assertEquals(today.get(Calendar.DAY_OF_WEEK), PanchangamAdapter.firstDayPosition);
        // The grid holds the leading days plus the month, with no trailing days.
        assertEquals(PanchangamAdapter.firstDayPosition - 1 + today.getActualMaximum(Calendar.DAY_OF_MONTH), ((GridView) activity.findViewById(R.id.gv_calendar)).getAdapter().getCount());
    }

    @Test
    public void rightArrowFromFebruaryShowsMarchAndTappedDays() {
        showMonth(2020, Calendar.FEBRUARY, 1);
        MainActivity.ib_next.performClick();

        assertEquals("మార్చి - 2020", MainActivity.tv_month.getText().toString());
        // 1 March 2020 is a Sunday, so there are no leading cells and the grid has exactly 31.
        assertEquals(1, PanchangamAdapter.firstDayPosition);
        assertEquals(31, PanchangamAdapter.formatted_date_list.size());
        // Moving to a month selects its day 1.
        assertEquals("2020-03-01", PanchangamFragment.selectedDate);
        assertTrue(page().contains("1 - మార్చి - 2020"));
        assertTrue(page().contains(">th1<") && page().contains(">ఆదివారం<"));
        assertEquals("** పక్షము : pk1 **", paksham());

        // With no leading cells, position 9 is 10 March, a Tuesday.
        tapDay(9);
        assertEquals("2020-03-10", PanchangamFragment.selectedDate);
        assertTrue(page().contains("10 - మార్చి - 2020"));
        assertTrue(page().contains(">th10<") && page().contains(">మంగళవారం<"));
        assertEquals("** పక్షము : pk10 **", paksham());
    }

    @Test
    public void tappingAMarchCellInAprilsGridLoadsMarch() {
        showMonth(2020, Calendar.MARCH, 1);
        MainActivity.ib_next.performClick();
        // 1 April 2020 is a Wednesday: three cells from March lead, starting on the 29th.
        assertEquals(4, PanchangamAdapter.firstDayPosition);
        assertEquals("2020-03-29", PanchangamAdapter.formatted_date_list.get(0));
        assertEquals("** పక్షము : pk1 **", paksham());

        // Tapping a leading cell loads the March file and its 29th day rather than an April day.
        tapDay(0);
        assertEquals("March_2020", fragment.dataFileName);
        assertTrue(page().contains(">th29<"));
        assertEquals("** పక్షము : pk29 **", paksham());
    }

    @Test
    public void theMonthAfter31MarchIsApril() {
        // Starting on day 31 checks that one month on from a 31-day month lands in April, a 30-day
        // month, and not beyond it.
        showMonth(2020, Calendar.MARCH, 31);
        MainActivity.ib_next.performClick();
        assertEquals("ఏప్రిల్ - 2020", MainActivity.tv_month.getText().toString());
        assertEquals("Aprial_2020", fragment.dataFileName);
        assertEquals("2020-04-01", PanchangamFragment.selectedDate);

        // Going back selects 1 March, not the 31st the test started from.
        MainActivity.ib_prev.performClick();
        assertEquals("మార్చి - 2020", MainActivity.tv_month.getText().toString());
        assertEquals("2020-03-01", PanchangamFragment.selectedDate);
    }

    @Test
    public void aMonthWithoutDataShowsNoPageNorTheMonthBefore() {
        showMonth(2020, Calendar.MARCH, 1);
        MainActivity.ib_next.performClick();
        // Two steps from March reach May 2020, which has no data.
        MainActivity.ib_next.performClick();
        assertEquals("May_2020", fragment.dataFileName);
        assertEquals("", page());
        assertEquals("", paksham());

        // A tap in May still shows nothing, rather than April's last page.
        tapDay(9);
        assertEquals("", page());
        assertEquals("", paksham());
    }

    @Test
    public void theArrowsStopAtNovember2019AndDecember2020() {
        showMonth(2019, Calendar.NOVEMBER, 1);
        MainActivity.ib_prev.performClick();
        // A step before November 2019 shows the toast and keeps the month.
        assertEquals("ప్రదర్శించడానికి డేటా లేదు", ShadowToast.getTextOfLatestToast());
        assertEquals(Calendar.NOVEMBER, PanchangamFragment.gregorianCalendar.get(Calendar.MONTH));

        ShadowToast.reset();
        showMonth(2020, Calendar.DECEMBER, 1);
        // A step past December 2020 shows the toast and keeps both year and month.
        MainActivity.ib_next.performClick();
        assertEquals("ప్రదర్శించడానికి డేటా లేదు", ShadowToast.getTextOfLatestToast());
        assertEquals(2020, PanchangamFragment.gregorianCalendar.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, PanchangamFragment.gregorianCalendar.get(Calendar.MONTH));
    }
}
