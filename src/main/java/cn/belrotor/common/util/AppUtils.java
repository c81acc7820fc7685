package cn.belrotor.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;

import mobi.ralvoto.guide.remote.GuideFetcher;

/**
 * The app's channel and client ids, and its page in the market.
 */
public final class AppUtils {

    /**
     * @return the meta-data RALVOTO_CHANNEL of the app, or "Unknown"
     */
    public static String getChannelId(final Context context) {
        return GuideFetcher.getChannelId(context);
    }

    /**
     * @return the MD5 of the Wi-Fi MAC address, or null if there is none
     */
    public static String getClientId(final Context context) {
        final String mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        return mac != null ? GuideFetcher.md5Hex(mac) : null;
    }

    /**
     * Opens the market page of the given package.
     */
    public static void openAppInMarket(final Context context, final String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
