package com.syrotec.telugucalendar.exit;

/**
 * Stand-in for the maker's exit-ads service, which is not rebuilt here. The real thread fetches
 * the exit ads and saves them on the phone; this one has no ads to send, so it leaves the saved
 * list as it is and only reports that it has ended.
 */
public class ExitAdsThread extends Thread {

    private final ThreadCompleteListener listener;

    public ExitAdsThread(ThreadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.notifyOfExitThreadComplete();
    }
}
