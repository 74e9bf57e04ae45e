/*
 * Posts the daily reminder notification whenever this broadcast arrives. It chooses a Telugu title
 * by the current weekday and builds a PendingIntent that opens MainActivity. On Android 8 and
 * later it makes sure the "daily_reminder" channel exists with the raw alert_tone sound. The
 * notification is then posted under the fixed id 100, so each delivery replaces the previous
 * reminder instead of stacking.
 */
package com.syrotec.telugucalendar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.syrotec.telugucalendar.activity.MainActivity;

import java.util.Calendar;

public class Notification_Reciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Calendar calendar = Calendar.getInstance();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "daily_reminder");

        Intent intent2 = new Intent(context, MainActivity.class);

        // All seven days are covered: Sunday and Thursday share one title, Monday and Friday
        // another, Wednesday and Saturday a third, and Tuesday has its own.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
            case Calendar.THURSDAY:
                mBuilder.setContentTitle("\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c2a\u0c28\u0c3f \u0c2a\u0c4d\u0c30\u0c3e\u0c30\u0c02\u0c2d\u0c3f\u0c02\u0c1a\u0c21\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c12\u0c15 \u0c2e\u0c02\u0c1a\u0c3f \u0c38\u0c2e\u0c2f\u0c02 \u0c09\u0c02\u0c26\u0c3f.");
                break;
            case Calendar.MONDAY:
            case Calendar.FRIDAY:
                mBuilder.setContentTitle("\u0c35\u0c3f\u0c1c\u0c2f\u0c02 \u0c15\u0c4b\u0c38\u0c02 \u0c08\u0c30\u0c4b\u0c1c\u0c47 \u0c2e\u0c40 \u0c2a\u0c4d\u0c30\u0c23\u0c3e\u0c32\u0c3f\u0c15\u0c28\u0c41 \u0c38\u0c3f\u0c26\u0c4d\u0c27\u0c02 \u0c1a\u0c47\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f.");

                break;
            case Calendar.TUESDAY:
                mBuilder.setContentTitle("\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c1c\u0c3e\u0c24\u0c15\u0c02 \u0c0e\u0c32\u0c3e \u0c09\u0c02\u0c26\u0c4a \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!");

                break;
            case Calendar.WEDNESDAY:
            case Calendar.SATURDAY:
                mBuilder.setContentTitle("\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40\u0c15\u0c41 \u0c15\u0c32\u0c3f\u0c38\u0c4a\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3e? \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!");

                break;
        }
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed rather than a second copy being stacked on them.
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once; request code 100 together with the
        // same intent identifies it across deliveries.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent2, PendingIntent.FLAG_ONE_SHOT);

        // Points at res/raw/alert_tone inside this app's own package.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/alert_tone");
        // Android 8 and later post a notification only on a channel that exists, and play that channel's sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every delivery is harmless; once the channel exists, Android keeps
            // its original sound and importance, so changing them here affects only fresh
            // installs.
            NotificationChannel channel = new NotificationChannel("daily_reminder", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationManager.createNotificationChannel(channel);
        }
        // A small icon is required, and Android refuses to post a notification without one.
        mBuilder.setSmallIcon(R.drawable.notifi_icon);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentText("✡ ఈరోజు పంచాంగం ✡");
        // On Android 8 and later, the channel's sound set above applies instead of this one.
        mBuilder.setSound(soundUri);
        // Tapping the notification both opens MainActivity and dismisses it.
        mBuilder.setAutoCancel(true);

        notificationManager.notify(100, mBuilder.build());
    }
}
