package org.ralvoto.analytics;

import android.app.Activity;

/**
 * Runs the check on the thread that startAsyncCheck starts. A check asked for by hand (cancel()
 * called before the start, as the About screen does) is not held back by the once-a-day gate.
 */
final class AsyncCheckRunnable implements Runnable {

	final AnalyticsUpdater updater;

	AsyncCheckRunnable(AnalyticsUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		if (updater.cancelled) {
			updater.context.getSharedPreferences(AnalyticsUpdater.PREF_FILE, Activity.MODE_PRIVATE).edit()
					.remove(AnalyticsUpdater.LAST_CHECK_TIME_KEY).commit();
		}
		updater.checkForUpdates();
	}
}
