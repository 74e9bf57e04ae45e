/*
 * Feeds hand-made touch sequences into OnSwipeTouchListener and records which of its five
 * callbacks fire. The tests check which axis a fling is reported on, the distance and speed
 * limits, and taps. swipe clears the record, moves evenly from (200, 200) and returns the
 * callbacks seen, joined by spaces.
 */
package com.syrotec.telugucalendar;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnSwipeTouchListenerTest {

    private final StringBuilder seen = new StringBuilder();
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final OnSwipeTouchListener listener = new OnSwipeTouchListener(RuntimeEnvironment.getApplication()) {
        @Override
        public void onSwipeRight() {
            seen.append("right ");
        }

        @Override
        public void onSwipeLeft() {
            seen.append("left ");
        }

        @Override
        public void onSwipeTop() {
            seen.append("top ");
        }

        @Override
        public void onSwipeBottom() {
            seen.append("bottom ");
        }

        @Override
        public void onSwipeTap(MotionEvent e) {
            seen.append("tap ");
        }
    };

    /** Moves from (200, 200) by (dx, dy) at an even pace, a move every 10 ms, then lifts. */
    private String swipe(float dx, float dy, int ms) {
        seen.setLength(0);
        // At least one move: 100 ms gives ten moves 10 ms apart, and 0 ms gives one move at 10 ms.
        int steps = Math.max(ms / 10, 1);
        touch(MotionEvent.ACTION_DOWN, 0, 200, 200);
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, i * 10, 200 + dx * i / steps, 200 + dy * i / steps);
        }
        touch(MotionEvent.ACTION_UP, steps * 10, 200 + dx, 200 + dy);
        return seen.toString().trim();
    }

    private void touch(int action, long time, float x, float y) {
        // Every event has down time 0, so each sequence shares one gesture start; recycle returns
        // the event to the pool once handled.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        listener.onTouch(view, event);
        event.recycle();
    }

    @Test
    public void flingsPastBothThresholdsSwipeAlongTheDominantAxis() {
        assertEquals("right", swipe(200, 150, 100));
        assertEquals("left", swipe(-200, 150, 100));
        // Here |dy| is larger, so the vertical axis wins although dx is negative.
        assertEquals("bottom", swipe(-150, 200, 100));
        assertEquals("top", swipe(150, -200, 100));
        // When both distances are equal, the swipe is reported as vertical.
        assertEquals("bottom", swipe(200, 200, 100));
    }

    @Test
    public void shortOrSlowFlingsAreIgnoredAndATapIsReported() {
        // 90 px in 50 ms is fast, so only its length keeps it from counting.
        assertEquals("", swipe(90, 0, 50));
        // 150 px in 2 s: a fling for the detector, but slower than 100 px/s.
        assertEquals("", swipe(150, 0, 2000));
        // No movement and no delay gives a single tap.
        assertEquals("tap", swipe(0, 0, 0));
    }
}
