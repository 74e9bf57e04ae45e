/*
 * Fills a Sunday-first month grid with one cell per day. clearPanchangamAdapter runs from the
 * constructor. It walks a copy of the month calendar from the Sunday on or before day 1 to the
 * month's last day, writing each date as yyyy-MM-dd into the static formatted_date_list and the
 * one-based column of day 1 into firstDayPosition. getView shows the day number and picks a
 * background from list_DateData, today and PanchangamFragment.selectedDate. updateDate passes the
 * tapped date's fest_t to the fragment and redraws. The list and position are static and shared,
 * so building a new adapter rewrites them for every instance.
 */
package com.syrotec.telugucalendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The month grid, seven columns from Sunday: the days of the month, after the days of the week
 * before day 1 that share its first row.
 */
public class PanchangamAdapter extends BaseAdapter {

    /**
     * Backgrounds in rising priority: a festival or moon day mark gives way to the today mark, and
     * the selected mark replaces either.
     */
    private static final int FESTIVAL_COLOR = Color.parseColor("#FFCDD2");
    private static final int MOON_DAY_COLOR = Color.parseColor("#FFF59D");
    private static final int TODAY_COLOR = Color.parseColor("#C8E6C9");
    private static final int SELECTED_COLOR = Color.parseColor("#90CAF9");

    /**
     * Each cell's date as yyyy-MM-dd, in grid order.
     */
    public static ArrayList<String> formatted_date_list = new ArrayList<String>();
    /**
     * One-based grid position of day 1 of the month.
     */
    public static int firstDayPosition;

    private final Context context;
    private final GregorianCalendar month;
    private final ArrayList<DateData> list_DateData;
    private final PanchangamFragment panchangamFragment;
    /**
     * Locale.US keeps the digits ASCII whatever the device language, so cell strings can be
     * compared by equals with DateData.date and selectedDate, and substring(8) finds the day.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public PanchangamAdapter(Context context, GregorianCalendar month, ArrayList<DateData> list_DateData, PanchangamFragment panchangamFragment) {
        this.context = context;
        this.month = month;
        this.list_DateData = list_DateData;
        this.panchangamFragment = panchangamFragment;
        clearPanchangamAdapter();
    }

    /**
     * Rebuilds the cells for the month that the calendar holds now.
     */
    public void clearPanchangamAdapter() {
        formatted_date_list.clear();
        // Works on a clone so the month calendar held by the caller is not moved.
        GregorianCalendar cell = (GregorianCalendar) month.clone();
        cell.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so this equals day 1's DAY_OF_WEEK: 1 for a month starting on
        // Sunday, 4 for one starting on Wednesday.
        firstDayPosition = cell.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 1;
        // Steps back to that Sunday; for April 2020, whose day 1 is a Wednesday (position 4), the
        // first cell is 2020-03-29.
        cell.add(Calendar.DAY_OF_MONTH, 1 - firstDayPosition);
        // The leading cells plus every day of the month, with no trailing days: April 2020 gives 3
        // + 30 = 33 cells, March 2020 gives 0 + 31 = 31.
        int cells = firstDayPosition - 1 + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells; i++) {
            formatted_date_list.add(dateFormat.format(cell.getTime()));
            cell.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int getCount() {
        return formatted_date_list.size();
    }

    @Override
    public Object getItem(int position) {
        return formatted_date_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is one this method returned, so the cast to TextView holds.
        TextView dayView = convertView == null ? new TextView(context) : (TextView) convertView;
        String date = formatted_date_list.get(position);
        // Keeps dd and drops one leading zero, so 2020-03-09 shows 9 and 2020-03-10 shows 10.
        dayView.setText(date.substring(8).replaceFirst("^0", ""));
        dayView.setGravity(Gravity.CENTER);
        dayView.setPadding(0, 12, 0, 12);
        dayView.setTextColor(Color.BLACK);

        int color = Color.TRANSPARENT;
        // A festival outweighs a moon day on the same date.
        for (DateData dateData : list_DateData) {
            // An entry with an empty fest_e marks a moon day; once a festival entry has matched,
            // later entries for the date cannot change the mark.
            if (dateData.date.equals(date) && color != FESTIVAL_COLOR) {
                color = dateData.fest_e.isEmpty() ? MOON_DAY_COLOR : FESTIVAL_COLOR;
            }
        }
        String today = dateFormat.format(new Date());
        // With no date chosen yet, today counts as selected and gets SELECTED_COLOR rather than
        // TODAY_COLOR.
        String selected = PanchangamFragment.selectedDate.isEmpty() ? today : PanchangamFragment.selectedDate;
        if (date.equals(selected)) {
            color = SELECTED_COLOR;
        } else if (date.equals(today)) {
            color = TODAY_COLOR;
        }
        dayView.setBackgroundColor(color);
        return dayView;
    }

    /**
     * Hands the festival of the selected date, if any, to the fragment and redraws the marks.
     */
    public void updateDate(String date, Activity activity) {
        // Stays empty when no entry matches, so the fragment gets an empty festival rather than
        // the previous one.
        String festival = "";
        for (DateData dateData : list_DateData) {
            if (dateData.date.equals(date)) {
                // The first matching entry wins; fest_t is passed on here, while getView picks the
                // mark from fest_e.
                festival = dateData.fest_t;
                break;
            }
        }
        panchangamFragment.setFestival(festival);
        // Redraws every cell so getView picks the selection and today marks again.
        notifyDataSetChanged();
    }
}
