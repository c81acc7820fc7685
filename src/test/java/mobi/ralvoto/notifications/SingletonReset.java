package mobi.ralvoto.notifications;

import java.lang.reflect.Field;
import java.util.List;

import mobi.ralvoto.statusbar.BatteryController;
import mobi.ralvoto.statusbar.StatusBarManager2;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs every test in one JVM, but Android starts each app in a fresh process: this
 * plugin (registered in META-INF/services) clears the app's process-wide singletons before each
 * test's NotificationApp is created, so no test meets the views, handlers or observers of the one
 * before. The bar's clock timer, a thread that dies with the process on a device, is stopped too.
 */
public final class SingletonReset implements TestEnvironmentLifecyclePlugin {
    private static final String[][] FIELDS = {
        {"mobi.ralvoto.statusbar.StatusBarManager2", "instance"},
        {"mobi.ralvoto.statusbar.remote.RemoteManager", "instance"},
        {"mobi.ralvoto.notifications.notification.NotificationService2", "sInstance"},
        {"mobi.ralvoto.notifications.notification.NotificationService2", "sHandler"},
        {"mobi.ralvoto.notifications.notification.NotificationController", "callbacks"},
        {"mobi.ralvoto.notifications.notification.NotificationController", "showSystemNotifications"},
        {"mobi.ralvoto.notifications.service.RalvotoNotificationsService", "running"},
        {"mobi.ralvoto.notifications.service.NotificationService", "autoRestart"},
        {"mobi.ralvoto.notifications.statusbar.NotificationStatusBar", "alertActivities"},
        {"mobi.ralvoto.licence.AppLifeCycleManager", "instance"},
        {"cn.belrotor.ioslikeui.SettingsController", "instance"},
    };

    @Override
    public void onSetupApplicationState() {
        stopClock();
        for (String[] f : FIELDS) {
            try {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                if (field.getType() == boolean.class) {
                    field.setBoolean(null, false);
                } else if (List.class.isAssignableFrom(field.getType())) {
                    ((List) field.get(null)).clear();
                } else {
                    field.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Stops the clock timer of the bar that the app has made, as the end of its process would:
     * else its ticks lay out that bar in a later test's setup, before that test's app exists.
     */
    public static void stopClock() {
        try {
            Field bar = StatusBarManager2.class.getDeclaredField("instance");
            bar.setAccessible(true);
            StatusBarManager2 manager = (StatusBarManager2) bar.get(null);
            BatteryController clock = manager == null ? null : manager.getBatteryController();
            if (clock != null) {
                clock.unregisterReceiver();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
