/*
 * Checks the notification config store end to end through Android's ContentResolver.
 * NotificationsProvider rows are inserted, queried and updated by URI, and getApp makes a default
 * row for an unknown package and returns that same row later. Status-bar colour lookups treat some
 * launcher packages apart, reloadApps builds the visible list from the package manager, and
 * disabling an app broadcasts a clear notice. setUp gives each test a fresh application, resolver
 * and config, and row reads one package's row by its package_name column.
 */
package mobi.ralvoto.notifications.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.plugin.NotificationsPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationsConfigTest {

    private Context context;
    private ContentResolver resolver;
    private NotificationsConfig config;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        config = new NotificationsConfig(context);
    }

    /**
     * Queries with the provider's own COLUMNS array so the fixed *_INDEX constants match cursor
     * positions. The assertion fails with the package name as its message when no row exists, and
     * the caller must close the returned cursor.
     */
    private Cursor row(String pkg) {
        Cursor c = resolver.query(NotificationsProvider.CONTENT_URI, NotificationsProvider.COLUMNS,
                "package_name=?", new String[] { pkg }, null);
        assertTrue(pkg, c.moveToFirst());
        return c;
    }

    @Test
    public void providerInsertsQueriesAndUpdatesThroughTheResolver() {
        // A row for com.android.mms exists with alert_style 2 even though this test inserted
        // nothing.
        Cursor seeded = row("com.android.mms");
        assertEquals(2, seeded.getInt(NotificationsProvider.APPCONFIG_ALERT_STYLE_INDEX));
        seeded.close();

        ContentValues values = new ContentValues();
        values.put("package_name", "com.example.chat");
        values.put("alert_style", 4);
        // The returned URI addresses the new row, and the update and the single-row query below
        // both use it.
        Uri uri = resolver.insert(NotificationsProvider.CONTENT_URI, values);
        values.put("alert_style", 1);
        // Updating by that row URI with no selection must change exactly one row.
        assertEquals(1, resolver.update(uri, values, null, null));

        // A null projection returns every column, so the columns are found by name instead of by
        // the index constants.
        Cursor c = resolver.query(uri, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("com.example.chat", c.getString(c.getColumnIndex("package_name")));
        assertEquals(1, c.getInt(c.getColumnIndex("alert_style")));
        c.close();
    }

    @Test
    public void getAppOfAnUnknownPackageCreatesItsDefaultRow() {
        App app = config.getApp("com.example.chat");

        // A positive rowId shows the row was written to the provider, not only built in memory.
        assertTrue(app.rowId > 0);
        Cursor c = row("com.example.chat");
        assertEquals(app.rowId, c.getInt(NotificationsProvider.APPCONFIG_ID_INDEX));
        // A new package's defaults are on, banner alerts and shown in the locker.
        assertEquals(1, c.getInt(NotificationsProvider.APPCONFIG_IS_ON_INDEX));
        assertEquals(App.ALERT_STYLE_BANNERS, c.getInt(NotificationsProvider.APPCONFIG_ALERT_STYLE_INDEX));
        assertEquals(1, c.getInt(NotificationsProvider.APPCONFIG_SHOW_IN_LOCKER_INDEX));
        assertEquals(1, c.getCount());
        c.close();
        // A second getApp for the same package returns the existing row id, and the count of 1
        // above shows no duplicate row was added.
        assertEquals(app.rowId, config.getApp("com.example.chat").rowId);
    }

    @Test
    public void launcherRegexesAcceptLauncher7AndRejectLauncher6() {
        int launcherColor = context.getResources().getColor(R.color.launcher_activity_color);

        App launcher7 = config.getApp("mobi.ralvoto.launcher7");
        // launcher7 reports a custom colour straight after getApp, before any setting is saved.
        assertTrue(launcher7.hasCustomStatusBarColor());
        launcher7.setCustomStatusBarColor(0xffff0000);
        launcher7.saveToProvider();
        // Even with red (0xffff0000) saved as its custom colour, launcher7's bar colour comes from
        // R.color.launcher_activity_color, so the saved value is ignored for it.
        assertEquals(launcherColor, config.getStatusBarColor("mobi.ralvoto.launcher7"));
        // launcher6 gets DEFAULT_STATUS_BAR_COLOR and no custom colour, so it is not treated like
        // launcher7.
        assertEquals(App.DEFAULT_STATUS_BAR_COLOR, config.getStatusBarColor("mobi.ralvoto.launcher6"));
        assertFalse(config.getApp("mobi.ralvoto.launcher6").hasCustomStatusBarColor());
    }

    @Test
    public void reloadAppsListsInstalledAppsButNotBareLaunchers() {
        install("com.example.mail");
        install("mobi.ralvoto.launcher7");

        // reloadApps reads the installed packages, which is why both installs happen before it.
        config.reloadApps();

        List<String> names = new ArrayList<>();
        for (Object o : config.getVisibleApps()) {
            // getVisibleApps yields plain Objects. Each one is cast to App, and its packageName is
            // turned into a String for the comparison.
            names.add(((App) o).packageName.toString());
        }
        assertTrue(names.toString(), names.contains("com.example.mail"));
        // launcher7 is installed but is still left out of the visible list.
        assertFalse(names.toString(), names.contains("mobi.ralvoto.launcher7"));
    }

    @Test
    public void disablingAnAppShownInTheLauncherSendsAClearNotice() {
        App app = config.getApp("com.example.chat");
        app.setEnabled(false);

        // Robolectric records every broadcast the application sends, and the last one must be the
        // clear notice for this package.
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(NotificationsPlugin.ACTION_CLEAR_NOTICE, last.getAction());
        assertEquals("com.example.chat", last.getStringExtra(NotificationsPlugin.EXTRA_PACKAGE_NAME));
    }

    /**
     * Registers a minimal PackageInfo with Robolectric's package manager, with applicationInfo
     * carrying the same package name.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
    }
}
