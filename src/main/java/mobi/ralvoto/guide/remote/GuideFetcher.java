/*
 * Builds a GET request from the package name, default locale, an MD5 of the Wi-Fi MAC and a
 * manifest channel tag, and returns the response body as text. fetchGuideContent calls md5Hex for
 * the client id, getChannelId for the channel and readResponse for the body. No state is kept
 * between calls. Every failure path ends in a null result after printing the stack trace, and the
 * connection is disconnected in the finally block.
 */
package mobi.ralvoto.guide.remote;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;

public final class GuideFetcher {

    public static final int HTTPS_TIME_OUT = 30000;

    /**
     * Returns the body only on HTTP 200; any other status, a read failure or any thrown exception
     * gives null.
     */
    public static String fetchGuideContent(final Context context) {
        HttpURLConnection conn = null;
        try {
            final String packName = context.getPackageName();
            // The client id is the MD5 of the Wi-Fi MAC address
            final String mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            // A null MAC leaves clientId null, which string concatenation then sends as the text
            // "null".
            final String clientId = mac != null ? md5Hex(mac) : null;
            // Language and country joined by an underscore, e.g. "en_US"; an empty country gives
            // "en_".
            final String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
            final String channelID = getChannelId(context);
            final String hostBase="http://updates.example/index.php/tools/fetch_guide.php";

            // Parameter values are concatenated into the query as they are.
            final URL url = new URL(hostBase+"?packName="+packName+"&locale="+locale+"&clientID="+clientId+"&channelID="+channelID);
            conn = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are 15 s each; the HTTPS_TIME_OUT constant is not used
            // here.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // getResponseCode sends the request and waits for the status line.
            final int code = conn.getResponseCode();
            String response = null;
            if (code == HttpURLConnection.HTTP_OK) {
                response = readResponse(conn);
            }
            // Returning here still runs the finally block, so the connection is disconnected after
            // the body is read.
            return response;
        } catch (final UnknownHostException e) {
            e.printStackTrace();
        } catch (final SocketTimeoutException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;

    }
    
    /**
     * Returns 32 lowercase hex characters; getBytes uses the platform default charset, and any
     * exception, including one from a null src, yields null.
     */
    public static String md5Hex(String src){
        try {
            java.security.MessageDigest alg = java.security.MessageDigest.getInstance("MD5");
            alg.update(src.getBytes());
            byte[] digest = alg.digest();
            String hex = "";
            String byteHex = "";
            int n=0;
            for (byte b : digest) {
                // Masking undoes sign extension, e.g. byte -1 becomes 255, which is "ff".
                n = b & 0xFF;
                byteHex=Integer.toHexString(n);
                // Pads single-digit values so each byte takes two characters, e.g. 10 gives "a",
                // which becomes "0a".
                if(byteHex.length() == 1){
                    hex += "0" + byteHex;
                }else{
                    hex += byteHex;
                }
                
            }
            return hex;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readResponse(final HttpURLConnection conn) {
        String response = "";
        try {
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            // Lines are appended without separators, so a body "a\nb" comes back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                response += line;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // A failure partway through discards the partial text and returns null.
            return null;
        }
        return response;
    }

    /**
     * Returns the manifest meta-data value "RALVOTO_CHANNEL" as a string, or "Unknown" when the
     * info, the meta-data bundle or the key is absent, or the lookup throws.
     */
    public static String getChannelId(final Context context) {
        String channelId = "";
        try {
            final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (appInfo != null && appInfo.metaData != null) {
                final Object channel = appInfo.metaData.get("RALVOTO_CHANNEL");
                if (channel != null) {
                    // toString lets non-string meta-data, such as an integer 123, come back as
                    // "123".
                    channelId = channel.toString();
                    if (channelId == null) {
                        channelId = "Unknown";
                    }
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

}
