/*
 * Routes preference changes. Either feature switch reruns startMonitoring, and a change to the
 * custom operators key is rebroadcast as an intent action for receivers elsewhere. Other keys are
 * ignored.
 */
package mobi.ralvoto.notifications;

import android.content.Intent;
import android.content.SharedPreferences;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final NotificationApp app;

    PreferenceChangeListener(final NotificationApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if ("key_STATUS_BAR".equals(key)
                || "key_RALVOTO_NOTIFICATION".equals(key)) {
            app.startMonitoring();
        } else if ("key_CUSTOM_OPERATORS".equals(key)) {
            Intent intent = new Intent("org.ralvoto.notification.action.CUSTOM_OPERATORS");
            app.sendBroadcast(intent);
        }
    }
}
