/*
 * Drives the update check through real screens while the update URL is answered by the web server
 * rule. The launcher test serves a higher versionCode and expects an offer dialog whose positive
 * button opens the market page. The about-screen test serves versionCode 1, which it treats as the
 * same version. It also marks today's check as done, and expects only a "no update" toast.
 */
package org.ralvoto.analytics;

import static cn.belrotor.common.MakerWebServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;
import cn.belrotor.common.MakerWebServerRule;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;
import mobi.ralvoto.launcher.plugin.notificationsgpro.Notification7pro;
import mobi.ralvoto.notifications.settings.AboutUsActivity;
import mobi.ralvoto.notifications.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUpdaterTest {

    /**
     * The update check reads this URL; the served JSON carries status, versionCode and
     * versionInfo.
     */
    private static final String DATA = "http://updates.example/index.php/tools/fetch_data.php";

    @Rule
    public MakerWebServerRule web = new MakerWebServerRule();

    @Test
    public void launcherCheckOffersANewerServerVersionThroughTheMarket() throws Exception {
        web.serve(DATA, "{\"status\":\"3\",\"versionCode\":2,\"versionInfo\":\"Faster panel\"}");
        resetScreens();
        Activity launcher = Robolectric.setupActivity(Notification7pro.class);
        // The first run starts the user guide; popping it here leaves the market intent as the
        // next started activity.
        shadowOf(launcher).getNextStartedActivity(); // the first run's user guide

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is the served versionInfo.
        assertEquals("Faster panel", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=mobi.ralvoto.notifications",
                shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkByHandAfterTodaysCheckShowsNoUpdateForTheSameVersion() throws Exception {
        web.serve(DATA, "{\"status\":\"3\",\"versionCode\":1,\"versionInfo\":\"Same\"}");
        resetScreens();
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        // commit() writes synchronously, so the stored time is in place before the row is clicked;
        // storing now marks today's check as done.
        about.getSharedPreferences(AnalyticsUpdater.PREF_FILE, 0).edit()
                .putLong(AnalyticsUpdater.LAST_CHECK_TIME_KEY, System.currentTimeMillis()).commit();

        // The settings list is the first child of linearContainer.
        ListView rows = ((IosLikeListContainer) ((ViewGroup) about.findViewById(R.id.linearContainer)).getChildAt(0))
                .getListView();
        // The update row is found by its id rather than a fixed position, so reordering rows does
        // not break the test.
        for (int i = 0; i < rows.getCount(); i++) {
            if ("update".equals(((SettingInfo) rows.getItemAtPosition(i)).getId())) {
                rows.performItemClick(null, i, i);
            }
        }
        await(() -> ShadowToast.showedToast(about.getString(R.string.no_update)));
        // The same version must produce no offer dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void resetScreens() throws Exception {
    }
}
