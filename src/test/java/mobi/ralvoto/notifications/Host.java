package mobi.ralvoto.notifications;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.accessibility.AccessibilityEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import mobi.ralvoto.notifications.service.NotificationService;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;
import mobi.ralvoto.notifications.statusbar.ExpandedContentView;
import mobi.ralvoto.notifications.statusbar.ExpandedView;

import org.ralvoto.uihelper.util.PrefUtil;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The host's part for the tests and the start: the system status bar that the overlay sits on,
 * the services the app asked to start, the accessibility service the user switched on and the
 * events it receives.
 */
public final class Host {
    private Host() {
    }

    /**
     * Robolectric shows no system status bar unless told to; a device shows one except while a
     * fullscreen app is in front.
     */
    public static void systemStatusBar(boolean shown) throws Exception {
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method forDisplay = systemUi.getDeclaredMethod("systemUiForDefaultDisplay");
        forDisplay.setAccessible(true);
        Field standard = systemUi.getDeclaredField(shown ? "STANDARD_STATUS_BAR" : "NO_STATUS_BAR");
        standard.setAccessible(true);
        Method set = systemUi.getDeclaredMethod("setStatusBarBehavior",
                Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
        set.setAccessible(true);
        set.invoke(forDisplay.invoke(null), standard.get(null));
    }

    /** The windows the app has added (overlay bar, panel, banner, probe). */
    public static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The first view with this id in the app's windows, or null. */
    public static View findInWindows(int id) {
        for (View window : windows()) {
            View found = window.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The pull-down panel in its window. */
    public static ExpandedView panel() {
        for (View window : windows()) {
            if (window instanceof ExpandedContentView) {
                return (ExpandedView) ((ExpandedContentView) window).getChildAt(0);
            }
        }
        throw new AssertionError("no panel window");
    }

    public static NotificationApp app() {
        return (NotificationApp) RuntimeEnvironment.getApplication();
    }

    /** Starts the NotificationService that the app asked for, if it asked; null otherwise. */
    public static ServiceController<NotificationService> startRequestedService() {
        Intent intent;
        ServiceController<NotificationService> started = null;
        Application app = RuntimeEnvironment.getApplication();
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            if (NotificationService.class.getName().equals(intent.getComponent().getClassName())) {
                started = Robolectric.buildService(NotificationService.class, intent).create()
                        .startCommand(0, 1);
            }
        }
        ShadowLooper.idleMainLooper();
        return started;
    }

    /** The accessibility service, bound and connected as the system does once the user allows it. */
    public static RalvotoNotificationsService connectAccessibility() throws Exception {
        RalvotoNotificationsService service = Robolectric.setupService(RalvotoNotificationsService.class);
        Method connected = RalvotoNotificationsService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        return service;
    }

    /**
     * Waits for the refusal of the licence check that the start runs (the Play licensing stand-in
     * refuses) and returns its dialog.
     */
    public static Dialog licenceRefusal() throws InterruptedException {
        String title = app().getString(R.string.license_title_genuine_validation_failed);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()
                    && title.equals(((TextView) dialog.findViewById(R.id.title_view)).getText().toString())) {
                return dialog;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the start's licence check was not refused");
    }

    /**
     * The app as it is after its start: the licence check is refused, the user closes the dialog
     * (which switches notifications and the bar off), then switches both on again.
     */
    public static void behindLicenceCheck() throws InterruptedException {
        licenceRefusal().findViewById(R.id.dlg_negative).performClick();
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // the host stops the service
        }
        PrefUtil.putBoolean(app(), "key_RALVOTO_NOTIFICATION", true);
        PrefUtil.putBoolean(app(), "key_STATUS_BAR", true);
        ShadowLooper.idleMainLooper();
    }

    public static void post(RalvotoNotificationsService service, String pkg, Notification n) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setParcelableData(n);
        service.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper();
    }

    public static void windowShown(RalvotoNotificationsService service, String pkg) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        service.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper();
    }
}
