/*
 * Declares two no-argument completion callbacks, one for an exit thread and one for a main thread.
 */
package com.syrotec.telugucalendar.exit;

public interface ThreadCompleteListener {

	void notifyOfExitThreadComplete();

	void notifyOfMainThreadComplete();
}
