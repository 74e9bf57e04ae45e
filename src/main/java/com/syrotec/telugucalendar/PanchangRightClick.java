package com.syrotec.telugucalendar;

import android.view.View;
import android.widget.Toast;

import com.syrotec.telugucalendar.activity.MainActivity;

import java.util.Calendar;

/**
 * Steps the panchangam month forward. Years from 2021 on are ignored, and December 2020
 * shows a toast.
 */
class PanchangRightClick implements View.OnClickListener {
    final PanchangamFragment panchangamFragment;

    PanchangRightClick(PanchangamFragment panchangamFragment) {
        this.panchangamFragment=panchangamFragment;
    }

    @Override
    public void onClick(View v) {
        if (PanchangamFragment.gregorianCalendar.get(Calendar.YEAR) >= 2021) {
            return;
        }else{
        if (PanchangamFragment.count_month_panchangamFragment == Calendar.DECEMBER && PanchangamFragment.gregorianCalendar.get(Calendar.YEAR) == 2020) {
            Toast.makeText(panchangamFragment.getActivity(), "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();
        } else {
            // No move happens while MainActivity.monthArrowsLocked is true.
            if (!MainActivity.monthArrowsLocked)
                panchangamFragment.movCalRight();

        }
    }
    }
}
