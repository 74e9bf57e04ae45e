/*
 * Checks that clicking the share control in MainActivity starts a chooser around a PNG send
 * intent, and that its content URI reads back as a picture the same size as the fragment view
 * shown in the container.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.syrotec.telugucalendar.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SharePageTest {

    @Test
    public void shareButtonSharesAPictureOfThePage() throws Exception {
        // Driving the activity through visible() lets its views be laid out, so the page has a
        // real size to compare with.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        activity.findViewById(R.id.shareThis).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());

        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // Guards against a zero-width page, where matching widths would prove nothing.
            assertTrue(page.getWidth() > 0);
            assertEquals(page.getWidth(), picture.getWidth());
            assertEquals(page.getHeight(), picture.getHeight());
        }
    }
}
