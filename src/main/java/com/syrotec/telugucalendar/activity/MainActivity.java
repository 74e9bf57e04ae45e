package com.syrotec.telugucalendar.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrotec.telugucalendar.Notification_Reciver;
import com.syrotec.telugucalendar.PanchangamFragment;
import com.syrotec.telugucalendar.R;
import com.syrotec.telugucalendar.exit.ExitActivity1;
import com.syrotec.telugucalendar.exit.ExitAdsThread;
import com.syrotec.telugucalendar.exit.ThreadCompleteListener;

import java.util.Calendar;

/**
 * The month screen: the month title and arrows, around the PanchangamFragment that fills the rest.
 */
public class MainActivity extends FragmentActivity implements ThreadCompleteListener {

    /**
     * Key names of one entry in the saved exit ads list, {"exit_ads":[...]}.
     */
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_APP_ICON_LINK = "app_icon_link";
    public static final String KEY_LOCAL_PATH_FOR_APP_ICON = "local_path_for_app_icon";
    public static final String KEY_APP_PLAY_STORE_LINK = "app_play_store_link";
    public static final String KEY_VERSION_NUMBER = "version_number";

    private static final int REQUEST_EXIT = 1;

    public static TextView tv_month;
    public static View ib_prev, ib_next;
    /**
     * While true, the month arrows do not move.
     */
    public static boolean monthArrowsLocked;
    private static volatile boolean exitThreadCompleted;

    public boolean initial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment reads these when its view is made.
        tv_month = findViewById(R.id.tv_month);
        ib_prev = findViewById(R.id.ib_prev);
        ib_next = findViewById(R.id.ib_next);
        findViewById(R.id.festivals).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FestivalActivity.class));
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PanchangamFragment()).commit();
        }

        scheduleReminder();

        exitThreadCompleted = false;
        new ExitAdsThread(this).start();
    }

    /**
     * Broadcasts to Notification_Reciver every day at 6 in the morning, from the next such time on.
     */
    private void scheduleReminder() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100, new Intent(this, Notification_Reciver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitActivity1.class), REQUEST_EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exit screen answers RESULT_OK for close and its back key; its back button returns here.
        if (requestCode == REQUEST_EXIT && resultCode == RESULT_OK) {
            finish();
        }
    }

    public static boolean isExitThreadCompleted() {
        return exitThreadCompleted;
    }

    @Override
    public void notifyOfExitThreadComplete() {
        exitThreadCompleted = true;
    }

    @Override
    public void notifyOfMainThreadComplete() {
    }
}
