/*
 * Robolectric tests of the exit screen that the month screen opens for a result on back. They
 * check which of its buttons make MainActivity finish, and how its six app slots are filled: first
 * from built-in apps, then from a JSON list saved to external storage once the exit ads thread
 * started by MainActivity has finished. Each test builds fresh ExitActivity1 instances from the
 * intent captured in the setup.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.syrotec.telugucalendar.activity.MainActivity;
import com.syrotec.telugucalendar.exit.ExitActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    private static final int[] NAMES = {R.id.name1o, R.id.name2o, R.id.name3o, R.id.name4o, R.id.name5o, R.id.name6o};

    private MainActivity main;
    private ShadowActivity.IntentForResult exitRequest;

    @Before
    public void pressBack() {
        // The full lifecycle runs MainActivity.onCreate, which also starts the exit ads thread the
        // second test waits on.
        main = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        main.onBackPressed();
        // Keeps the request so each exit screen gets the same intent and results can be fed back
        // to main against it.
        exitRequest = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitActivity1.class.getName(), exitRequest.intent.getComponent().getClassName());
    }

    private ExitActivity1 openExit() {
        // setup() runs the lifecycle up to visible, so the slots are filled before a test reads
        // them.
        return Robolectric.buildActivity(ExitActivity1.class, exitRequest.intent).setup().get();
    }

    /**
     * slot is zero-based into NAMES, which holds the six name views.
     */
    private static String name(Activity exit, int slot) {
        return ((TextView) exit.findViewById(NAMES[slot])).getText().toString();
    }

    @Test
    public void closeAndBackKeyEndTheAppWhileTheBackButtonReturns() {
        ExitActivity1 exit = openExit();
        exit.findViewById(R.id.back_exit).performClick();
        assertTrue(exit.isFinishing());
        // Hands the exit screen's own result code to MainActivity.onActivityResult; the back
        // button's code does not end the month screen.
        shadowOf(main).receiveResult(exitRequest.intent, shadowOf(exit).getResultCode(), null);
        assertFalse(main.isFinishing());

        exit = openExit();
        exit.findViewById(R.id.close_exit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        shadowOf(main).receiveResult(exitRequest.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());

        // Only the result code is checked for the back key; the close case above shows that
        // RESULT_OK finishes MainActivity.
        exit = openExit();
        exit.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }

    @Test
    public void showsTheBuiltInAppsThenTheSavedListOnceTheThreadHasEnded() throws Exception {
        ExitActivity1 exit = openExit();
        assertEquals("Text Mirror Pip - Text Art, pictures editor", name(exit, 0));
        assertEquals("4D Ripple Live Wallpaper", name(exit, 5));

        File saved = new File(Environment.getExternalStorageDirectory(), ".SyroTec/exitAds.txt");
        saved.getParentFile().mkdirs();
        // The %s fields in order: name, icon file stem, an optional local path field with its
        // trailing comma, store id, and the raw JSON version, so 3 becomes a number and \"new\" a
        // string.
        String entry = "{\"app_name\":\"%s\",\"app_icon_link\":\"http://localhost/%s.png\",%s\"app_play_store_link\":\"market://details?id=%s\",\"version_number\":%s}";
        Files.write(saved.toPath(), ("{\"exit_ads\":["
                + String.format(entry, "Alpha", "a", "\"local_path_for_app_icon\":\"/icons/a.png\",", "alpha", "3") + ","
                + String.format(entry, "Beta", "b", "", "beta", "4") + ","
                + String.format(entry, "Gamma", "c", "", "gamma", "\"new\"") + ","
                + String.format(entry, "Delta", "d", "", "delta", "5") + "]}").getBytes(StandardCharsets.UTF_8));
        // Polls the volatile flag that notifyOfExitThreadComplete sets once the thread is done.
        while (!MainActivity.isExitThreadCompleted()) {
            Thread.sleep(10);
        }
        // Runs three seconds of the main looper's virtual time so the work posted to it reaches
        // the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Alpha has a local icon path and Beta has none; both appear in file order.
        assertEquals("Alpha", name(exit, 0));
        assertEquals("Beta", name(exit, 1));
        // The version that is not a number ends the list: the third slot keeps its built-in app.
        assertEquals("Face Projector App", name(exit, 2));

        // img2o is the second slot's image, so the store link it opens is Beta's.
        exit.findViewById(R.id.img2o).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=beta", store.getDataString());
    }
}
