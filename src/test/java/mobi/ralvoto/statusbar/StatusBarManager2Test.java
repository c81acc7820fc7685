/*
 * Tests the overlay status bar view that StatusBarManager2 builds. setUp clears the static
 * singletons of StatusBarManager2 and RemoteManager by reflection so that getInstance creates a
 * fresh manager for this test's application. It then builds the bar, gives it window layout params
 * and adds it to the window manager. Each test changes system state, usually with a broadcast
 * followed by an idle, and checks the text and visibility of views found by id inside the bar.
 */
package mobi.ralvoto.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.SingletonReset;
import mobi.ralvoto.statusbar.remote.RemoteManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The overlay bar as NotificationStatusBar.initViews sets it up and adds it to the window. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarManager2Test {

    private Application app;
    private StatusBarManager2 manager;
    private PhoneStatusBarView bar;

    @Before
    public void setUp() throws Exception {
        // The bar the app made at its start attaches to its window, then gives way to this one.
        ShadowLooper.idleMainLooper();
        // Called before the singletons are cleared and the new bar is made.
        SingletonReset.stopClock();
        // Without clearing these, getInstance would hand back the manager the app already built,
        // not a new one.
        reset(StatusBarManager2.class, "instance");
        reset(RemoteManager.class, "instance");
        app = RuntimeEnvironment.getApplication();
        manager = StatusBarManager2.getInstance(app);
        manager.initStatusBar(true);
        manager.setTypeface("HelveticaNeueLTStd-Lt-large-less-greater.otf");
        bar = manager.getStatusBarView();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The bar gets the same params object it is then added with.
        bar.setWindowLayoutParams(params);
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(bar, params);
        // Runs the work posted while the bar was being added, before any test reads it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * f.set(null, ...) only works on a static field, so the named field must be static.
     */
    private static void reset(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Idling after the broadcast lets the receivers run on the main looper before the test
     * asserts.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private View find(int id) {
        return bar.findViewById(id);
    }

    @Test
    public void batteryBroadcastShowsPercentAndChargingMark() {
        // The battery preference is turned on and the text made visible, so the percentage is
        // shown.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_STATUS_BAR_BATTERY", true).commit();
        manager.setBatteryTextVisibility(View.VISIBLE);
        // 50 of 100 reads "50%", and plugged 1 shows the charging mark; the next broadcast, 49
        // with plugged 0, hides it.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100).putExtra("plugged", 1));
        TextView text = (TextView) find(R.id.battery_text);
        assertEquals("50%", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, find(R.id.batteryChargedImage).getVisibility());

        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 49).putExtra("scale", 100).putExtra("plugged", 0));
        assertEquals("49%", text.getText().toString());
        assertEquals(View.GONE, find(R.id.batteryChargedImage).getVisibility());
    }

    @Test
    public void clockShowsCurrentTime() {
        // Follows the device's 24-hour setting. Times are taken before and after the idle so that
        // a minute change during the test still passes.
        SimpleDateFormat format = new SimpleDateFormat(DateFormat.is24HourFormat(app) ? "H:mm" : "h:mm a");
        String before = format.format(new Date());
        ShadowLooper.idleMainLooper();
        String shown = ((TextView) find(R.id.clock)).getText().toString();
        String after = format.format(new Date());
        assertTrue(shown, shown.equals(before) || shown.equals(after));
    }

    @Test
    public void airplaneModeShowsFlightIconAndHidesSignal() {
        // The broadcast only tells the bar to look; the mode itself is read from Settings.Global.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        assertEquals(View.VISIBLE, find(R.id.flight_signal).getVisibility());
        assertEquals(View.GONE, find(R.id.mobile_signal).getVisibility());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        assertEquals(View.GONE, find(R.id.flight_signal).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.mobile_signal).getVisibility());
    }

    @Test
    public void operatorLabelShowsCustomNameAfterItsBroadcast() {
        TextView label = (TextView) find(R.id.operator_name);
        // With no service yet, the label shows the no-service string.
        assertEquals(app.getString(R.string.elp_notification_no_service), label.getText().toString());

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A network name plus an in-service state shows the carrier name once the idle passes the
        // change on.
        Shadows.shadowOf(tm).setNetworkOperatorName("Carrier");
        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        Shadows.shadowOf(tm).setServiceState(state);
        ShadowLooper.idleMainLooper();
        assertEquals("Carrier", label.getText().toString());

        // After its broadcast, the saved custom operator name replaces the carrier name.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_CUSTOM_OPERATORS", "Ralvoto").commit();
        send(new Intent("org.ralvoto.notification.action.CUSTOM_OPERATORS"));
        assertEquals("Ralvoto", label.getText().toString());
    }

    @Test
    public void alarmSetShowsAlarmIconAndUnsetHidesIt() {
        // The alarmSet extra controls the icon: true shows it with a drawable, false hides it.
        send(new Intent("android.intent.action.ALARM_CHANGED").putExtra("alarmSet", true));
        View alarm = alarmIcon();
        assertEquals(View.VISIBLE, alarm.getVisibility());
        assertNotNull(((StatusBarIconView) alarm).getDrawable());

        send(new Intent("android.intent.action.ALARM_CHANGED").putExtra("alarmSet", false));
        assertEquals(View.GONE, alarmIcon().getVisibility());
    }

    /**
     * Finds the icon by its "alarm_clock" slot. Every child is cast to StatusBarIconView, so a
     * child of another type would throw.
     */
    private View alarmIcon() {
        ViewGroup icons = (ViewGroup) find(R.id.statusIcons);
        for (int i = 0; i < icons.getChildCount(); i++) {
            if ("alarm_clock".equals(((StatusBarIconView) icons.getChildAt(i)).slot)) {
                return icons.getChildAt(i);
            }
        }
        throw new AssertionError("no alarm icon");
    }

    @Test
    public void remoteTouchEventReachesTouchListenerAsRemote() {
        // A one-element array so that the anonymous listener can write the flag.
        final boolean[] remote = new boolean[1];
        manager.startRemoteReceiver(new TouchListener() {
            public boolean handleTouch(MotionEvent e) { return false; }
            // Stores the flag the remote receiver passes with the touch.
            public boolean handleTouchWithState(MotionEvent e, boolean flag) { remote[0] = flag; return false; }
            public void onExpand() { }
            public void onCollapse() { }
        });
        // The MotionEvent is Parcelable, so it can travel as the TouchEvent extra.
        send(new Intent("mobi.ralvoto.launcher.plugin.notifications.RECIVER_REMOTE_TOUCHEVENT")
                .putExtra("TouchEvent", MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // True means the event came to the listener marked as remote.
        assertTrue(remote[0]);
    }
}
