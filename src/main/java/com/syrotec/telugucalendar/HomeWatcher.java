/*
 * Detects Home and Recents presses by listening for the system's close-system-dialogs broadcast,
 * reading its reason extra and forwarding the press to an OnHomePressedListener.
 * setOnHomePressedListener must come first, because it creates the receiver, and startWatch and
 * stopWatch do nothing while the receiver is null. startWatch registers the receiver on the stored
 * context and stopWatch unregisters it. Calling stopWatch without a matching startWatch makes
 * Android throw for an unregistered receiver.
 */
package com.syrotec.telugucalendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class HomeWatcher {
    static final String TAG = "hg";
    private Context mContext;
    private IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerReceiver mReceiver;

    public HomeWatcher(Context context) {
        this.mContext = context;
        this.mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.mListener = listener;
        // Each call builds a new receiver, so calling this again after startWatch leaves stopWatch
        // pointing at a receiver that was never registered.
        this.mReceiver = new InnerReceiver();
    }

    public void startWatch() {
        if (this.mReceiver != null) {
            this.mContext.registerReceiver(this.mReceiver, this.mFilter);
        }

    }

    public void stopWatch() {
        if (this.mReceiver != null) {
            this.mContext.unregisterReceiver(this.mReceiver);
        }

    }

    class InnerReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Broadcasts without a reason extra are ignored entirely.
                if (reason != null) {
                    Log.e(TAG, "action:" + action + ",reason:" + reason);
                    if (HomeWatcher.this.mListener != null) {
                        // Only "homekey" and "recentapps" reach the listener; "globalactions" and
                        // any other reason are logged and dropped.
                        if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                            HomeWatcher.this.mListener.onHomePressed();
                        } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                            HomeWatcher.this.mListener.onRecentAppPressed();
                        }
                    }
                }
            }

        }
    }

    /**
     * A class with empty bodies rather than an interface, so a subclass overrides only the
     * callback it needs.
     */
    public static class OnHomePressedListener {
        public void onHomePressed() {
        }

        public void onRecentAppPressed() {
        }
    }
}
