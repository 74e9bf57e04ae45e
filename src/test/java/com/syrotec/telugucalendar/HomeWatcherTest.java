/*
 * Checks that HomeWatcher turns ACTION_CLOSE_SYSTEM_DIALOGS broadcasts into listener calls by
 * their reason extra: homekey to onHomePressed and recentapps to onRecentAppPressed. It also
 * checks that other reasons are ignored and that nothing is reported after stopWatch.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeWatcherTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final StringBuilder presses = new StringBuilder();

    private void closeSystemDialogs(String reason) {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        // Broadcasts reach receivers on the main looper, so it runs until idle before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsHomeAndRecentAppsUntilStopped() {
        HomeWatcher watcher = new HomeWatcher(context);
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                presses.append("home ");
            }

            @Override
            public void onRecentAppPressed() {
                presses.append("recent ");
            }
        });
        watcher.startWatch();

        closeSystemDialogs("homekey");
        closeSystemDialogs("recentapps");
        // A reason other than the two it handles adds nothing, so the record stays home recent.
        closeSystemDialogs("globalactions");
        assertEquals("home recent ", presses.toString());

        watcher.stopWatch();
        // After stopWatch, the same homekey broadcast leaves the record unchanged.
        closeSystemDialogs("homekey");
        assertEquals("home recent ", presses.toString());
    }
}
