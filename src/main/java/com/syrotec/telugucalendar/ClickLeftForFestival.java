/*
 * Handles a tap on the festival screen's left arrow by reading the year from FestivalActivity's
 * static gregorianCalendar and the month from its static count_month_festivalActivity. Taps that
 * would go below the covered range are refused, and any other tap asks the activity to move back
 * one step and then reloads festivalText from the string resource named by the static
 * identifierName. The held activity instance supplies the move call, the toast context and the
 * resource lookup.
 */
package com.syrotec.telugucalendar;

import android.view.View;
import android.widget.Toast;

import com.syrotec.telugucalendar.activity.FestivalActivity;

import java.util.Calendar;

public class ClickLeftForFestival implements View.OnClickListener {

    private final FestivalActivity festivalActivity;

    public ClickLeftForFestival(FestivalActivity festivalActivity) {
        this.festivalActivity = festivalActivity;
    }


    @Override
    public void onClick(View v) {

            // When the shown year is 2018 or earlier the tap returns with no move and no toast,
            // unlike the November 2019 case below, which explains itself to the user.
            if (FestivalActivity.gregorianCalendar.get(Calendar.YEAR) <= 2018) {

                System.out.println("bcshbcjs    111111    " + FestivalActivity.gregorianCalendar.get(Calendar.YEAR));
                return;

            } else {
                // In November 2019, the view does not move.
                if (FestivalActivity.count_month_festivalActivity == Calendar.NOVEMBER && FestivalActivity.gregorianCalendar.get(Calendar.YEAR) == 2019) {
                    System.out.println("bcshbcjs    2222222222222    ");
                    // The toast text is the "no data to display" message, shown in place of a
                    // move.
                    Toast.makeText(festivalActivity, "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();

                } else {
                    System.out.println("bcshbcjs    3333333333    ");
                    festivalActivity.movCalLeft();
                    System.out.println("bsjchsdbd     !!!!!!!!!!!!!");
                    System.out.println("bvhkbfdhvd          festivalText--" + FestivalActivity.festivalText + "---festivalActivity---" + festivalActivity + "---identifierName---" + FestivalActivity.identifierName);
                    // This must run after movCalLeft so identifierName names the new position's
                    // string. getIdentifier returns 0 when no resource matches, and setText(0)
                    // then throws.
                    FestivalActivity.festivalText.setText(festivalActivity.getResources().getIdentifier(FestivalActivity.identifierName, "string", festivalActivity.getPackageName()));

                }
            }

    }
}
