package cn.belrotor.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;

/**
 * The app's channel and client ids, and its page in the market.
 */
public final class AppUtils {

    /**
     * @return the meta-data RALVOTO_CHANNEL of the app, or "Unknown"
     */
    public static String getChannelId(final Context context) {
        String channelId = "";
        try {
            final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (appInfo != null && appInfo.metaData != null) {
                final Object object = appInfo.metaData.get("RALVOTO_CHANNEL");
                if (object != null) {
                    channelId = object.toString();
                } else {
                    channelId = "Unknown";
                }
            } else {
                channelId = "Unknown";
            }
        } catch (Exception e) {
            e.printStackTrace();
            channelId = "Unknown";
        }

        return channelId;
    }

    /**
     * @return the MD5 of the Wi-Fi MAC address, or null if there is none
     */
    public static String getClientId(final Context context) {
        final String mac = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
        return mac != null ? md5Hex(mac) : null;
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

    private static String md5Hex(String src) {
        try {
            java.security.MessageDigest alg = java.security.MessageDigest.getInstance("MD5");
            alg.update(src.getBytes());
            byte[] digest = alg.digest();
            String hex = "";
            String stmp = "";
            int n = 0;
            for (byte b : digest) {
                n = b & 0xFF;
                stmp = Integer.toHexString(n);
                if (stmp.length() == 1) {
                    hex += "0" + stmp;
                } else {
                    hex += stmp;
                }
            }
            return hex;
        } catch (Exception e) {
            return null;
        }
    }
}
