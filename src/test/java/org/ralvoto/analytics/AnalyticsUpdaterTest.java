package org.ralvoto.analytics;

import static cn.belrotor.common.MakerWebServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import cn.belrotor.common.MakerWebServerRule;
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

    private static final String DATA = "http://updates.example/index.php/tools/fetch_data.php";

    @Rule
    public MakerWebServerRule web = new MakerWebServerRule();

    @Test
    public void launcherCheckOffersANewerServerVersionThroughTheMarket() throws Exception {
        web.serve(DATA, "{\"status\":\"3\",\"versionCode\":2,\"versionInfo\":\"Faster panel\"}");
        Activity launcher = Robolectric.setupActivity(Activity.class);

        new AnalyticsUpdater(launcher).startAsyncCheck();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster panel", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=mobi.ralvoto.notifications",
                shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkByHandAfterTodaysCheckShowsNoUpdateForTheSameVersion() throws Exception {
        web.serve(DATA, "{\"status\":\"3\",\"versionCode\":1,\"versionInfo\":\"Same\"}");
        Activity about = Robolectric.setupActivity(Activity.class);
        about.getSharedPreferences(AnalyticsUpdater.PREF_FILE, 0).edit()
                .putLong(AnalyticsUpdater.LAST_CHECK_TIME_KEY, System.currentTimeMillis()).commit();

        AnalyticsUpdater updater = new AnalyticsUpdater(about);
        updater.cancel();
        updater.startAsyncCheck();
        await(() -> ShadowToast.showedToast(about.getString(R.string.no_update)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
