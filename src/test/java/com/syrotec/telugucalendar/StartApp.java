package com.syrotec.telugucalendar;

import android.graphics.Bitmap;
import android.view.View;

import com.syrotec.telugucalendar.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part, building MainActivity as Android would, and saves a picture of
 * its window under target/. Run by `mvn -q test -Dtest=StartApp` (native graphics: x86_64 only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = PanchangamFragment.makeScreenShot(window, window.getWidth(), window.getHeight());
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
