/*
 * Handles the cancel-labelled button of the licence failure dialog by posting a single message
 * code to the lifecycle manager, with no other action of its own.
 */
package mobi.ralvoto.notifications;

import android.view.View;

import mobi.ralvoto.licence.AppLifeCycleManager;

final class SupportClickListener implements View.OnClickListener {
    final CheckerCallback callback;

    /**
     * Instantiates a new support click listener.
     * @param callback
     *            the callback
     */
    SupportClickListener(final CheckerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View v) {
        AppLifeCycleManager.getInstance(callback.app.getApplicationContext()).postMessage(10004, 0, 0);
    }
}
