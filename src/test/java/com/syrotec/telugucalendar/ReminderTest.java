/*
 * Starts MainActivity and checks the alarm it schedules: a daily repeating broadcast to
 * Notification_Reciver, set in the future. The test then sends that broadcast itself and checks
 * the notification posted under id 100: its weekday title, its text, its channel's sound and the
 * tap intent that opens MainActivity. titleFor gives the expected title for a Calendar weekday.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syrotec.telugucalendar.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static String titleFor(int dayOfWeek) {
        // Sunday and Thursday share one title, Monday and Friday another, Tuesday has its own, and
        // Wednesday and Saturday fall through to the default.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
            case Calendar.THURSDAY:
                return "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c2a\u0c28\u0c3f \u0c2a\u0c4d\u0c30\u0c3e\u0c30\u0c02\u0c2d\u0c3f\u0c02\u0c1a\u0c21\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c12\u0c15 \u0c2e\u0c02\u0c1a\u0c3f \u0c38\u0c2e\u0c2f\u0c02 \u0c09\u0c02\u0c26\u0c3f.";
            case Calendar.MONDAY:
            case Calendar.FRIDAY:
                return "\u0c35\u0c3f\u0c1c\u0c2f\u0c02 \u0c15\u0c4b\u0c38\u0c02 \u0c08\u0c30\u0c4b\u0c1c\u0c47 \u0c2e\u0c40 \u0c2a\u0c4d\u0c30\u0c23\u0c3e\u0c32\u0c3f\u0c15\u0c28\u0c41 \u0c38\u0c3f\u0c26\u0c4d\u0c27\u0c02 \u0c1a\u0c47\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f.";
            case Calendar.TUESDAY:
                return "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c1c\u0c3e\u0c24\u0c15\u0c02 \u0c0e\u0c32\u0c3e \u0c09\u0c02\u0c26\u0c4a \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!";
            default:
                return "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40\u0c15\u0c41 \u0c15\u0c32\u0c3f\u0c38\u0c4a\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3e? \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!";
        }
    }

    @Test
    public void startSchedulesADailyReminderThatPostsTodaysNotification() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // scheduleReminder moves 6:00 to the next day once it has passed, so the first trigger is
        // later than now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        // The saved intent is the one wrapped in the PendingIntent, so the receiver is reached
        // without waiting for the alarm.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Notification_Reciver.class.getName(), reminder.getComponent().getClassName());

        activity.sendBroadcast(reminder);
        // Delivers the broadcast on the main looper before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100);
        // The expected title follows today's weekday through titleFor.
        assertEquals(titleFor(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("✡ ఈరోజు పంచాంగం ✡", notification.extras.getString(Notification.EXTRA_TEXT));
        // The sound is read from the notification's channel, as a raw resource URI in the app
        // package.
        assertEquals("android.resource://com.syrotec.telugucalendar/raw/alert_tone", manager.getNotificationChannel(notification.getChannelId()).getSound().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification opens the month screen.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
