/*
 * Robolectric tests of the notification settings screen, which lists installed apps in a "shown"
 * part and, after a header row, a "not shown" part. Each test starts with two installed packages,
 * one of them switched off in the shared config and saved before the screen opens. The tests then
 * check where a package sits relative to the "not shown" header in the screen's name list. They
 * drag rows with touch events sent to the list in edit mode, or tap a row and feed a result back,
 * and then read the config to see what was saved.
 */
package mobi.ralvoto.notifications.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.config.NotificationsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The app list: apps in "shown" and "not shown", moved by a drag in edit mode or by their screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingsActivityTest {
    /**
     * The app's config manager, shared with the screen: tests change apps through it, and the
     * screen reads the saved values when it loads or refreshes.
     */
    private NotificationsConfig config;
    /**
     * Replaced by each call to open(), so after a reopen the tests read the new activity.
     */
    private NotificationsSettingsActivity screen;

    /**
     * Registers the package with the shadow package manager so that the screen finds it installed;
     * both package name fields are filled in.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() throws Exception {
        config = ((NotificationApp) RuntimeEnvironment.getApplication()).getConfigManager();
        install("com.example.on");
        install("com.example.off");
        // The change is saved before open(), so the first load already puts this app under "not
        // shown".
        App off = config.getApp("com.example.off");
        off.setEnabled(false);
        off.saveToProvider();
        open();
    }

    /**
     * Builds the activity through setup, then sleeps in 10 ms steps and idles the main looper
     * until the list is visible or 5000 ms have passed. If the time runs out the loop ends without
     * failing, and later assertions fail instead.
     */
    private void open() throws Exception {
        screen = Robolectric.buildActivity(NotificationsSettingsActivity.class).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (screen.listView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs whatever the last pass of the loop posted.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The package list is read by index together with appNameList, so shown() expects the two
     * lists to match entry for entry.
     */
    private List packages() {
        return screen.listCollection.packgeList;
    }

    /** True when the package is listed under "shown", above the "not shown" header. */
    private boolean shown(String pkg) {
        // If the header string is missing, indexOf gives -1, and shown() then returns false for
        // every package.
        int header = screen.listCollection.appNameList.indexOf(screen.getString(R.string.do_not_not_appear));
        // Checked first so that a missing package fails here, instead of its index of -1 being
        // read as "shown".
        assertTrue(packages().contains(pkg));
        return packages().indexOf(pkg) < header;
    }

    /**
     * Scans only the rows that are laid out now and matches each row's enabled_tip text against
     * the package name; a row outside the visible area is not found.
     */
    private View row(String pkg) {
        for (int i = 0; i < screen.listView.getChildCount(); i++) {
            TextView tip = (TextView) screen.listView.getChildAt(i).findViewById(R.id.enabled_tip);
            if (tip != null && pkg.equals(tip.getText().toString())) {
                return screen.listView.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + pkg);
    }

    private void touch(int action, float x, float y) {
        // The down time is 0 and the meta state is 0. The event is recycled after dispatch,
        // because the list does not keep it.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        screen.listView.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragAcrossTheHeaderMovesTheAppAndSavesIsOn() {
        assertTrue(shown("com.example.on"));
        assertFalse(shown("com.example.off"));

        Button edit = (Button) screen.findViewById(R.id.buttonRight);
        edit.performClick();
        assertEquals(screen.getString(2131165892), edit.getText().toString());
        ShadowLooper.idleMainLooper();

        View from = row("com.example.off");
        View handle = from.findViewById(R.id.drag_handler);
        assertEquals(View.VISIBLE, handle.getVisibility());
        View to = row("com.example.on");
        // The handle's left and top are relative to its row, so the row's top is added for y. For
        // example, a row top of 100, a handle top of 10 and a height of 40 give y = 130.
        touch(MotionEvent.ACTION_DOWN, handle.getLeft() + handle.getWidth() / 2f,
                from.getTop() + handle.getTop() + handle.getHeight() / 2f);
        // The drop comes straight after the down at the centre of the target row, with no MOVE
        // events in between.
        touch(MotionEvent.ACTION_UP, to.getWidth() / 2f, to.getTop() + to.getHeight() / 2f);

        assertTrue(shown("com.example.off"));
        // Reading the config back shows that the drop saved the new enabled state, not just the
        // new order.
        assertTrue(config.getApp("com.example.off").isEnabled());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row("com.example.off").getVisibility());
    }

    /** Both apps off: "shown" holds only its placeholder row, and an app dropped on it replaces it. */
    @Test
    public void appDroppedOnTheEmptyGroupReplacesItsPlaceholder() throws Exception {
        // Switching the second app off and reopening makes both apps start under "not shown".
        App on = config.getApp("com.example.on");
        on.setEnabled(false);
        on.saveToProvider();
        open();
        screen.findViewById(R.id.buttonRight).performClick();
        ShadowLooper.idleMainLooper();
        String placeholder = screen.getString(R.string.empty_string_placeholder);
        // With no app shown, the placeholder sits at index 1 of appNameList.
        assertEquals(1, screen.listCollection.appNameList.indexOf(placeholder));

        View from = row("com.example.on");
        View handle = from.findViewById(R.id.drag_handler);
        // Child index headers + 1 assumes the list is at its top, so child indices match list
        // positions and this is the placeholder's row.
        View to = screen.listView.getChildAt(screen.listView.getHeaderViewsCount() + 1);
        touch(MotionEvent.ACTION_DOWN, handle.getLeft() + handle.getWidth() / 2f,
                from.getTop() + handle.getTop() + handle.getHeight() / 2f);
        touch(MotionEvent.ACTION_UP, to.getWidth() / 2f, to.getTop() + to.getHeight() / 2f);

        assertTrue(shown("com.example.on"));
        assertTrue(packages().contains("com.example.off"));
        // Equal first and last indices mean the placeholder appears at most once; this also holds
        // when it is gone, since both give -1.
        assertEquals(screen.listCollection.appNameList.lastIndexOf(placeholder),
                screen.listCollection.appNameList.indexOf(placeholder));
        assertTrue(config.getApp("com.example.on").isEnabled());
    }

    @Test
    public void tappingAnAppOpensItsScreenAndItsChangeMovesTheRow() {
        View on = row("com.example.on");
        int position = screen.listView.getPositionForView(on);
        // The row's position also serves as its id.
        screen.listView.performItemClick(on, position, position);
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AppSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The package name travels in the "app" extra.
        assertEquals("com.example.on", intent.getStringExtra("app"));

        App app = config.getApp("com.example.on");
        app.setEnabled(false);
        app.saveToProvider();
        // The saved change plus the returned result make the screen reload, so the row moves below
        // the header.
        Shadows.shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        assertFalse(shown("com.example.on"));
    }
}
