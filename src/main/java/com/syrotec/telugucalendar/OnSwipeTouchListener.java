/*
 * Turns raw touch events on a view into swipe and tap callbacks. onTouch hands each event to a
 * GestureDetector, whose inner listener classifies a fling by its larger axis of travel and calls
 * one of the onSwipe methods. Those methods and onSwipeTap do nothing by default, so a subclass
 * overrides only the ones it needs.
 */
package com.syrotec.telugucalendar;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        System.out.println("csdvhcjsdv     onTouch   ");
        // The detector returns true for the down event because onDown returns true, which keeps
        // the rest of the gesture flowing to this listener.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onSwipeTap(MotionEvent e) {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Distances are in pixels, since MotionEvent coordinates are pixels, and the velocity
         * threshold is in pixels per second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            System.out.println("csdvhcjsdv     onDown   ");
            // Returning true here is what claims the gesture; without it the view would stop
            // receiving the move and up events, and onFling would never fire.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onSwipeTap(e);
            System.out.println("csdvhcjsdv     onSingleTapUp   ");
            // The tap is reported, but false is returned, so the tap is not marked as consumed.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            System.out.println("csdvhcjsdv     onFling   ");
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The larger axis wins: diffX 150 and diffY -40 at velocityX 800 is a right swipe,
                // while diffX 80 is rejected as under the 100-pixel threshold.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive diffY is a downward swipe and calls
                    // onSwipeBottom.
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                // Any exception, including one thrown from a subclass's swipe callback, is printed
                // and leaves result false.
                exception.printStackTrace();
            }
            return result;
        }
    }
}
