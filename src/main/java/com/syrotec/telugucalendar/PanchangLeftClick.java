package com.syrotec.telugucalendar;

import android.view.View;
import android.widget.Toast;

import com.syrotec.telugucalendar.activity.MainActivity;

import java.util.Calendar;

/**
 * Steps the panchangam month back. Years up to 2018 are ignored, and November 2019 shows
 * a toast.
 */
class PanchangLeftClick implements View.OnClickListener {
    final PanchangamFragment panchangamFragment;

    PanchangLeftClick(PanchangamFragment panchangamFragment) {
        this.panchangamFragment=panchangamFragment;
    }
    @Override
    public void onClick(View v) {
        if (PanchangamFragment.gregorianCalendar.get(Calendar.YEAR) <= 2018) {
            return;
        } else {
            if (PanchangamFragment.count_month_panchangamFragment == Calendar.NOVEMBER && PanchangamFragment.gregorianCalendar.get(Calendar.YEAR) == 2019) {
                Toast.makeText(panchangamFragment.getActivity(), "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();
            } else {
                // No move happens while MainActivity.monthArrowsLocked is true.
                if (!MainActivity.monthArrowsLocked)
                    panchangamFragment.movCalLeft();

            }
        }
    }
}
