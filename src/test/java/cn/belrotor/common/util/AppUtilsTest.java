package cn.belrotor.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void channelIdComesFromMetaDataElseUnknown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Unknown", AppUtils.getChannelId(app));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("RALVOTO_CHANNEL", "store7");
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("store7", AppUtils.getChannelId(app));
    }

    @Test
    public void openAppInMarketShowsThePackagePage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.openAppInMarket(app, "a.b");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=a.b", intent.getDataString());
    }
}
