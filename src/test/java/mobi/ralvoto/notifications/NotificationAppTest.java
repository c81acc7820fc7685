/*
 * Checks what NotificationApp does from its start onward. It adds the overlay status bar as a
 * window and asks for NotificationService, and its refused licence check switches notifications
 * and the bar off. The test also follows its key_STATUS_BAR and key_RALVOTO_NOTIFICATION switches,
 * removes the bar when no system status bar is shown, colours the bar for the app whose window is
 * in front, and loads a saved weather widget into the today page. Each test first makes
 * Robolectric show a system status bar, which the service's probe needs to keep the overlay.
 */
package mobi.ralvoto.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.service.NotificationService;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;
import mobi.ralvoto.statusbar.PhoneStatusBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.uihelper.util.PrefUtil;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationAppTest {
    private NotificationApp app;

    @Before
    public void start() throws Exception {
        Host.systemStatusBar(true);
        app = Host.app();
    }

    @Test
    public void startsLicenceCheckIsRefusedAndSwitchesNotificationsAndBarOff() throws Exception {
        Host.startRequestedService();
        Dialog refusal = Host.licenceRefusal();
        assertTrue(Host.windows().contains(bar()));
        // No way out but the buttons: the close corner is hidden.
        assertFalse(refusal.findViewById(R.id.dlg_close).isShown());

        // The negative button writes both switches off, takes the bar's window away and stops the
        // service.
        refusal.findViewById(R.id.dlg_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PrefUtil.getBoolean2(app, "key_RALVOTO_NOTIFICATION", true));
        assertFalse(PrefUtil.getBoolean2(app, "key_STATUS_BAR", true));
        assertFalse(Host.windows().contains(bar()));
        Intent stopped = Shadows.shadowOf(app).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
    }

    /**
     * Read again on each call, since the controller holds the current bar.
     */
    private PhoneStatusBarView bar() {
        return app.getStatusBarController().getStatusBarView();
    }

    @Test
    public void startAddsTheBarAndStartsTheService() {
        assertTrue(Host.windows().contains(bar()));
        // Non-null only if the app's start asked for NotificationService.
        assertNotNull(Host.startRequestedService());
        // The service's probe sees the system status bar, so the overlay stays.
        assertTrue(Host.windows().contains(bar()));
        assertEquals(bar(), app.getStatusBarController().getStatusBarView());
    }

    @Test
    public void fullscreenAppHidesTheBar() throws Exception {
        // With no system status bar the probe treats the front app as fullscreen and removes the
        // overlay.
        Host.systemStatusBar(false);
        Host.startRequestedService();
        assertFalse(Host.windows().contains(bar()));
    }

    @Test
    public void switchesOffRemoveTheBarAndStopTheService() throws Exception {
        Host.behindLicenceCheck();
        Host.startRequestedService();
        // Turning only the bar off removes its window but stops no service.
        PrefUtil.putBoolean(app, "key_STATUS_BAR", false);
        assertFalse(Host.windows().contains(bar()));
        assertNull(Shadows.shadowOf(app).getNextStoppedService());

        PrefUtil.putBoolean(app, "key_STATUS_BAR", true);
        assertTrue(Host.windows().contains(bar()));

        // Turning notifications off removes the bar and stops NotificationService as well.
        PrefUtil.putBoolean(app, "key_RALVOTO_NOTIFICATION", false);
        assertFalse(Host.windows().contains(bar()));
        Intent stopped = Shadows.shadowOf(app).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void windowOfAnAppWithCustomColourColoursTheBar() throws Exception {
        Host.behindLicenceCheck();
        Host.startRequestedService();
        // The config row for this package is given a custom colour and written back, so the bar
        // reads it when that package's window comes up.
        App row = app.getConfigManager().getApp("com.example.maps");
        row.setHasCustomStatusBarColor(true);
        row.setCustomStatusBarColor(0xff3366cc);
        row.saveToProvider();

        // The window-state event goes through the accessibility service. The bar takes the row's
        // colour 0xff3366cc, and a package without one gets opaque black 0xff000000.
        RalvotoNotificationsService service = Host.connectAccessibility();
        Host.windowShown(service, "com.example.maps");
        assertEquals(0xff3366cc, ((ColorDrawable) bar().getBackground()).getColor());
        Host.windowShown(service, "com.example.other");
        assertEquals(0xff000000, ((ColorDrawable) bar().getBackground()).getColor());
    }

    @Test
    public void savedWeatherWidgetShowsInTodayPage() throws Exception {
        Host.behindLicenceCheck();
        // A bound widget with id 7 is registered, and the prefs point the weather slot at that id.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.weather", "com.example.weather.Widget");
        info.minWidth = 40;
        info.minHeight = 40;
        Shadows.shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, info);
        PrefUtil.putInt(app, "weather_widget_id", 7);
        PrefUtil.putBoolean(app, "key_show_weather", true);
        // A switch of the status bar reruns the start, which loads the saved widgets.
        PrefUtil.putBoolean(app, "key_STATUS_BAR", false);
        PrefUtil.putBoolean(app, "key_STATUS_BAR", true);
        ShadowLooper.idleMainLooper();

        // The slot shows exactly one child, the widget loaded for id 7.
        ViewGroup slot = (ViewGroup) Host.findInWindows(R.id.today_weather_layout);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
    }
}
