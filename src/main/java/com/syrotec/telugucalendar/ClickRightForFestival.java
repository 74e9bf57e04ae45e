/*
 * Handles the festival screen's right arrow as the forward counterpart of the left-arrow handler,
 * reading the same static year and month state on FestivalActivity. Years from 2021 on are refused
 * silently, December 2020 shows a toast, and any other tap calls movCalRight and then reloads
 * festivalText from the resource named by identifierName.
 */
package com.syrotec.telugucalendar;

import android.view.View;
import android.widget.Toast;

import com.syrotec.telugucalendar.activity.FestivalActivity;

import java.util.Calendar;

public class ClickRightForFestival implements View.OnClickListener {


    final FestivalActivity festivalActivity;
    public ClickRightForFestival(FestivalActivity festivalActivity) {
        this.festivalActivity = festivalActivity;
    }

    @Override
    public void onClick(View v) {
        // A year of 2021 or later ends the tap at once with no toast.
        if (FestivalActivity.gregorianCalendar.get(Calendar.YEAR) >= 2021) {
            System.out.println("bcshbcjs    111111    " + FestivalActivity.gregorianCalendar.get(Calendar.YEAR));
            return;

        } else {
            // In December 2020, a "no data to display" toast appears
            // instead of moving.
            if (FestivalActivity.count_month_festivalActivity == Calendar.DECEMBER && FestivalActivity.gregorianCalendar.get(Calendar.YEAR) == 2020) {
                System.out.println("bcshbcjs    2222222222222    ");
                Toast.makeText(festivalActivity, "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();

            } else {
                festivalActivity.movCalRight();
                System.out.println("bcshbcjs    3333333333    ");
                System.out.println("bsjchsdbd     !!!!!!!!!!!!!");
                System.out.println("bvhkbfdhvd          festivalText--" + FestivalActivity.festivalText + "---festivalActivity---" + festivalActivity + "---identifierName---" + FestivalActivity.identifierName);
                // The lookup depends on identifierName as updated by movCalRight just above, so
                // swapping these two calls would show the previous step's string.
                FestivalActivity.festivalText.setText(festivalActivity.getResources().getIdentifier(FestivalActivity.identifierName, "string", festivalActivity.getPackageName()));
            }

        }

    }
}
