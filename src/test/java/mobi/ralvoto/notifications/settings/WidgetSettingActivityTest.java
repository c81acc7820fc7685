/*
 * Exercises the widget settings screen end to end for the weather slot. Turning its switch on
 * saves the key_show_weather preference and shows the pick row. Tapping that row allocates a
 * widget id through the screen's AppWidgetHost and starts the system widget picker with it. The
 * test binds a fake provider to that id and returns the id as a result. It then checks that the id
 * was saved and that the Today page's weather slot now holds one view.
 */
package mobi.ralvoto.notifications.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.uihelper.util.PrefUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The widget screen: a slot's switch and pick put the picked widget in the Today page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingActivityTest {

    @Test
    public void pickedWeatherWidgetIsSavedAndShownInTheTodayPage() throws Exception {
        // These Host helpers run before the screen is built; the final check finds the weather
        // slot through Host.findInWindows.
        Host.systemStatusBar(true);
        Host.behindLicenceCheck();
        Host.startRequestedService();
        WidgetSettingActivity screen = Robolectric.buildActivity(WidgetSettingActivity.class).setup().get();
        View pick = screen.findViewById(R.id.weather_info_item);
        // The pick row stays hidden until the switch is on.
        assertEquals(View.GONE, pick.getVisibility());

        screen.findViewById(R.id.weather_info_toggle).performClick();
        assertTrue(PrefUtil.getBoolean2(screen, "key_show_weather", false));
        assertEquals(View.VISIBLE, pick.getVisibility());

        // The host allocates ids from 1 on a device; Robolectric's hands out the one it is given.
        Field host = WidgetSettingActivity.class.getDeclaredField("appWidgetHost");
        host.setAccessible(true);
        // 7 is then the id carried in the picker's EXTRA_APPWIDGET_ID.
        Shadows.shadowOf((AppWidgetHost) host.get(screen)).setAppWidgetIdToAllocate(7);
        pick.performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, picker.intent.getAction());
        // Falls back to 0 if the extra is missing, and the provider below would then be bound to
        // id 0.
        int id = picker.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.weather", "com.example.weather.Widget");
        info.minWidth = 40;
        info.minHeight = 40;
        // Binding the provider to the id lets the screen look up its info when the result arrives.
        Shadows.shadowOf(AppWidgetManager.getInstance(screen)).addBoundWidget(id, info);
        // The result carries the same id back, as a real picker does.
        Shadows.shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ShadowLooper.idleMainLooper();

        assertEquals(id, PrefUtil.getInt2(screen, "weather_widget_id"));
        ViewGroup slot = (ViewGroup) Host.findInWindows(R.id.today_weather_layout);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // Exactly one child: the hosted widget view.
        assertEquals(1, slot.getChildCount());
    }
}
