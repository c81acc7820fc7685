/*
 * Reacts to the end of the licence lifecycle by turning off both feature switches in preferences
 * and stopping the notification service. When startMonitoring next runs, it reads both as off.
 */
package mobi.ralvoto.notifications;

import android.util.Log;

import mobi.ralvoto.licence.LifecycleCallback;

import org.ralvoto.uihelper.util.PrefUtil;

final class LifecycleListener implements LifecycleCallback {
    final NotificationApp app;

    /**
     * Instantiates a new lifecycle listener.
     * @param app
     *            the application
     */
    LifecycleListener(final NotificationApp app) {
        this.app = app;
    }

    @Override
    public final void onLifecycleEnd() {
        Log.i("NotificationApp7", "onLifecycleEnd is called");
        PrefUtil.putBoolean(app.getApplicationContext(), "key_RALVOTO_NOTIFICATION", false);
        PrefUtil.putBoolean(app.getApplicationContext(), "key_STATUS_BAR", false);
        app.stopNotificationService();
    }
}
