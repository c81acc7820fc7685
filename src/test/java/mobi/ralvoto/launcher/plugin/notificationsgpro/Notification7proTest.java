/*
 * Drives the Notification7pro activity under Robolectric. Each test gets a freshly built and fully
 * set up screen. It reads the screen's column of list groups through their adapters, taps rows
 * through a helper that returns the next activity the screen started, and checks the intents,
 * dialogs and preference writes that follow. The last test also starts the app's status bar and
 * service through Host, so it can check that switch rows change the overlay bar's window and views
 * and stop the notification service.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotor.ioslikeui.IPhoneDialog;
import cn.belrotor.ioslikeui.IosLikeListContainer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import mobi.ralvoto.guide.Guide_Activity;
import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.service.NotificationService;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;
import mobi.ralvoto.notifications.settings.ExpandStatusBarBgSetting;
import mobi.ralvoto.notifications.statusbar.NotificationStatusBar;
import mobi.ralvoto.statusbar.OperatorNameProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.uihelper.util.PrefUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher screen: its groups, the service foot and the rows its own listener handles. */
@RunWith(RobolectricTestRunner.class)
public class Notification7proTest {
    /**
     * Kept so a test can drive the lifecycle again, as the pause and resume that make the screen
     * re-read the service state.
     */
    private ActivityController<Notification7pro> controller;
    private Notification7pro screen;

    /**
     * Writes a private static field; the null receiver is what makes the write reach the static.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        // setup() carries the activity through create, start and resume, so its groups are built
        // before any test reads them.
        controller = Robolectric.buildActivity(Notification7pro.class).setup();
        screen = controller.get();
    }

    /**
     * index is the child's position in linearContainer, and each child is assumed to be an
     * IosLikeListContainer wrapping one ListView.
     */
    private ListView group(int index) {
        ViewGroup column = (ViewGroup) screen.findViewById(R.id.linearContainer);
        return ((IosLikeListContainer) column.getChildAt(index)).getListView();
    }

    /**
     * Builds a new row view from the adapter, passing null as convertView, and reads its
     * text_footer; position 1 of group 0 is the service-state row.
     */
    private String foot(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text_footer))
                .getText().toString();
    }

    /**
     * The item click is handled on the main looper, so it is idled before reading the result.
     * getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees only
     * later starts, and rows that start nothing give null.
     */
    private Intent tap(ListView list, int position) {
        list.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsItsGroupsWithTheServiceStateAsFoot() throws Exception {
        ViewGroup column = (ViewGroup) screen.findViewById(R.id.linearContainer);
        // Five groups with 3, 5, 1, 1 and 1 rows, in that order.
        assertEquals(5, column.getChildCount());
        int[] rows = {3, 5, 1, 1, 1};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], group(i).getCount());
        }
        // The guide opens on the first start of this version only.
        assertEquals(Guide_Activity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The service's running flag starts false in a fresh test, so the foot reads the off
        // string.
        assertEquals(screen.getString(R.string.setting_main_status_off), foot(group(0), 1));

        // Setting the flag alone changes nothing on screen; the pause and resume make the screen
        // rebuild the foot from it.
        setStatic(RalvotoNotificationsService.class, "running", true);
        controller.pause().resume();
        assertEquals(screen.getString(R.string.setting_main_status_on), foot(group(0), 1));

        // The service row sends the user to the system accessibility settings by action, not by
        // component.
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", tap(group(0), 1).getAction());
        assertEquals(ExpandStatusBarBgSetting.class.getName(), tap(group(1), 4).getComponent().getClassName());

        // A second launch in the same test finds the guide already recorded as opened, so it
        // starts no activity.
        Notification7pro again = Robolectric.buildActivity(Notification7pro.class).setup().get();
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void operatorDialogSavesTheCarrierNameTheStatusBarShows() {
        // Row 2 of group 1 opens the operator-name dialog, which the dialog builder keeps as its
        // current dialog.
        tap(group(1), 2);
        IPhoneDialog dialog = (IPhoneDialog) IPhoneDialog.BuilderEx.getCurrentDialog();
        // The name field is the first child the dialog puts into frame_container.
        EditText name = (EditText) ((ViewGroup) dialog.findViewById(R.id.frame_container)).getChildAt(0);
        name.setText("Carrier X");
        dialog.findViewById(R.id.dlg_positive).performClick();
        assertEquals("Carrier X", PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("key_CUSTOM_OPERATORS", null));
        // The status bar's provider reads the same key_CUSTOM_OPERATORS value back, so the saved
        // name is the carrier name shown.
        assertEquals("Carrier X", OperatorNameProvider.getOperatorName(screen, null).toString());
    }

    /**
     * Builds an event at x=100 with downTime 0 and metaState 0, dispatches it, then recycles it
     * back to the event pool.
     */
    private static void touch(View view, int action, float y, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void switchRowsWriteTheirPrefsAndTheAppFollows() throws Exception {
        // The system bar must be shown, or the service's probe would take the overlay away. The
        // refused licence check must be closed and both switches turned on again before the
        // service is started, so the bar is in the windows.
        Host.systemStatusBar(true);
        Host.behindLicenceCheck();
        Host.startRequestedService();
        View bar = Host.app().getStatusBarController().getStatusBarView();
        assertTrue(Host.windows().contains(bar));

        // The battery row turns key_STATUS_BAR_BATTERY on, and the bar shows its battery text.
        tap(group(1), 1);
        assertTrue(PrefUtil.getBoolean2(screen, "key_STATUS_BAR_BATTERY", false));
        assertEquals(View.VISIBLE, bar.findViewById(R.id.battery_text).getVisibility());

        // Pull-down off: a drag on the bar leaves the panel closed.
        tap(group(1), 3);
        assertFalse(PrefUtil.getBoolean2(screen, "key_EXPAND_STATUS_BAR", true));
        // A drag from y=5 down to 400 over 80 ms, which would pull the panel down if pull-down
        // were on.
        long t = SystemClock.uptimeMillis();
        touch(bar, MotionEvent.ACTION_DOWN, 5, t);
        touch(bar, MotionEvent.ACTION_MOVE, 200, t + 40);
        touch(bar, MotionEvent.ACTION_UP, 400, t + 80);
        // Two seconds of main-looper time let any delayed open of the panel run before
        // panelVisible is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Field panelVisible = NotificationStatusBar.class.getDeclaredField("panelVisible");
        panelVisible.setAccessible(true);
        assertFalse(panelVisible.getBoolean(Host.app().getStatusBarController()));

        // Row 0 of group 1 toggles key_STATUS_BAR, so two taps take the bar's window away and then
        // add it back.
        tap(group(1), 0);
        assertFalse(PrefUtil.getBoolean2(screen, "key_STATUS_BAR", true));
        assertFalse(Host.windows().contains(bar));
        tap(group(1), 0);
        assertTrue(Host.windows().contains(bar));

        // Row 0 of group 0 switches notifications off. This removes the bar and also stops
        // NotificationService, unlike the bar switch alone.
        tap(group(0), 0);
        assertFalse(PrefUtil.getBoolean2(screen, "key_RALVOTO_NOTIFICATION", true));
        assertFalse(Host.windows().contains(bar));
        assertEquals(NotificationService.class.getName(),
                Shadows.shadowOf(screen.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
