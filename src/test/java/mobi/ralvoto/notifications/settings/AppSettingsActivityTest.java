/*
 * Checks the per-app settings screen and the status-bar colour screen against the App row
 * NotificationsConfig keeps for PKG. It then checks that the status bar view follows those values
 * when that package's window comes to the front. Screens are built from an intent carrying the
 * package in the app extra. Rows are reached by group index and position inside
 * R.id.linearContainer, so the assertions depend on the screens' row order. setUp makes sure the
 * row exists before any screen reads it, and running brings up Host before the tests that watch
 * the bar.
 */
package mobi.ralvoto.notifications.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotor.ioslikeui.IosLikeListContainer;


import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.config.NotificationsConfig;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * One app's settings screen and its status-bar colour screen write the app's row, and the bar
 * follows them when the app comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private static final String PKG = "com.example.chat";
    private NotificationsConfig config;

    @Before
    public void setUp() throws Exception {
        config = ((NotificationApp) RuntimeEnvironment.getApplication()).getConfigManager();
        // getApp creates the row on its first call, so every screen finds an existing row.
        config.getApp(PKG);
    }

    /**
     * Returns the list in the index-th child of the screen's column, where index 0 is the top
     * group.
     */
    private static ListView group(android.app.Activity screen, int index) {
        ViewGroup column = (ViewGroup) screen.findViewById(R.id.linearContainer);
        return ((IosLikeListContainer) column.getChildAt(index)).getListView();
    }

    private static void tap(ListView list, int position) {
        // Clicks a newly built view for that position, then runs the main-looper work the click
        // posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static Intent forApp(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("app", PKG);
    }

    /**
     * Group 2 of the colour screen holds one row whose view contains the palette grid. Clicking
     * cell n passes the adapter's item id for that cell.
     */
    private static void pick(StatusColorSettingsActivity screen, int cell) {
        ListView palette = group(screen, 2);
        GridView grid = (GridView) palette.getAdapter().getView(0, null, palette).findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, grid.getAdapter().getItemId(cell));
    }

    /** The app past its start with the accessibility service on, as a user has it. */
    private static RalvotoNotificationsService running() throws Exception {
        // These Host calls run in this order. The last one returns the service the tests use to
        // report window changes.
        Host.systemStatusBar(true);
        Host.behindLicenceCheck();
        Host.startRequestedService();
        return Host.connectAccessibility();
    }

    private static View bar() {
        return Host.app().getStatusBarController().getStatusBarView();
    }

    @Test
    public void eachRowWritesItsColumn() {
        AppSettingsActivity screen = Robolectric.buildActivity(AppSettingsActivity.class,
                forApp(AppSettingsActivity.class)).setup().get();
        // The App is read before the taps, so each flag can be checked against the opposite of its
        // old value.
        App before = config.getApp(PKG);
        // Six taps across groups 0 to 3, each flipping one of the six flags asserted below.
        tap(group(screen, 0), 0);
        tap(group(screen, 0), 2);
        tap(group(screen, 1), 1);
        tap(group(screen, 2), 0);
        tap(group(screen, 3), 0);
        tap(group(screen, 3), 1);
        ListView sections = group(screen, 1);
        View alertStyle = sections.getAdapter().getView(0, null, sections);
        // Inside the alert-style row, the onlyChatContainer view sets the style to
        // ALERT_STYLE_ALERTS.
        alertStyle.findViewById(R.id.onlyChatContainer).performClick();

        // getApp reads the row again, so the asserts see what the screen saved.
        App after = config.getApp(PKG);
        assertEquals(!before.isEnabled(), after.isEnabled());
        assertEquals(!before.isStandbyField1(), after.isStandbyField1());
        assertEquals(!before.isShowInLauncher(), after.isShowInLauncher());
        assertEquals(!before.isShowInLocker(), after.isShowInLocker());
        assertEquals(!before.isFilterMode(), after.isFilterMode());
        assertEquals(!before.isFilterAlertChange(), after.isFilterAlertChange());
        assertEquals(App.ALERT_STYLE_ALERTS, after.getAlertStyle());

        // Group 0 row 1 opens the colour screen for the same package.
        tap(group(screen, 0), 1);
        Intent colour = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(StatusColorSettingsActivity.class.getName(), colour.getComponent().getClassName());
        assertEquals(PKG, colour.getStringExtra("app"));
    }

    @Test
    public void colourScreenSavesTheSwitchAndAPaletteColour() {
        StatusColorSettingsActivity screen = Robolectric.buildActivity(StatusColorSettingsActivity.class,
                forApp(StatusColorSettingsActivity.class)).setup().get();
        assertFalse(config.getApp(PKG).hasCustomStatusBarColor());
        // Row 0 of group 0 is the custom-colour switch.
        tap(group(screen, 0), 0);
        assertTrue(config.getApp(PKG).hasCustomStatusBarColor());

        pick(screen, 3);
        int[] colours = screen.getResources().getIntArray(R.array.palette_colors);
        // Cell 3 saves the fourth entry of R.array.palette_colors.
        assertEquals(colours[3], config.getApp(PKG).getCustomStatusBarColor());
    }

    @Test
    public void hideStatusBarHidesTheBarWhileTheAppIsInFront() throws Exception {
        RalvotoNotificationsService service = running();
        AppSettingsActivity screen = Robolectric.buildActivity(AppSettingsActivity.class,
                forApp(AppSettingsActivity.class)).setup().get();
        // Group 0 row 2 turns on hiding the bar for this app.
        tap(group(screen, 0), 2);

        // The bar is INVISIBLE only while this package's window is in front, and it becomes
        // VISIBLE again when another package comes to the front.
        Host.windowShown(service, PKG);
        assertEquals(View.INVISIBLE, bar().getVisibility());
        Host.windowShown(service, "com.example.other");
        assertEquals(View.VISIBLE, bar().getVisibility());
    }

    @Test
    public void aLightBarColourDarkensTheBarTextAndShowsInThePreview() throws Exception {
        RalvotoNotificationsService service = running();
        StatusColorSettingsActivity screen = Robolectric.buildActivity(StatusColorSettingsActivity.class,
                forApp(StatusColorSettingsActivity.class)).setup().get();
        tap(group(screen, 0), 0);
        // Palette cell 1 is white, so the preview background turns white.
        pick(screen, 1);
        View preview = screen.findViewById(R.id.status_bar_preview_layout);
        assertEquals(Color.WHITE, ((ColorDrawable) preview.getBackground()).getColor());

        TextView clock = (TextView) bar().findViewById(R.id.clock);
        TextView carrier = (TextView) bar().findViewById(R.id.operator_name);
        Host.windowShown(service, PKG);
        // On a white bar the clock and carrier text turn black, and they go back to white for
        // another package.
        assertEquals(Color.BLACK, clock.getCurrentTextColor());
        assertEquals(Color.BLACK, carrier.getCurrentTextColor());
        Host.windowShown(service, "com.example.other");
        assertEquals(Color.WHITE, clock.getCurrentTextColor());
        assertEquals(Color.WHITE, carrier.getCurrentTextColor());
    }
}
