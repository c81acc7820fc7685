package cn.belrotor.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.belrotor.common.util.AppUtils;
import cn.belrotor.common.util.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update server for one kind of data ("data", "shortcut") on a thread of its own and hands
 * the reply to the Handler: a message whose what is the HTTP status (-1 if no answer came) and
 * whose obj is the reply body, or null unless the status is 200.
 */
public final class RequestTask implements Runnable {

    private static final String TAG = "RequestTask";
    private static final String HOST_BASE = "http://updates.example/index.php/tools/fetch_";

    private final Context context;
    private final Handler handler;
    private final String kind;
    private final String channel;

    public RequestTask(Context context, Handler handler, String kind, String channel) {
        this.context = context;
        this.handler = handler;
        this.kind = kind;
        this.channel = channel;
    }

    public void execute() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        int code = -1;
        String reply = null;
        try {
            final URL url = new URL(HOST_BASE + kind + ".php?packName=" + context.getPackageName() + "&locale="
                    + SystemUtils.getLocale() + "&clientID=" + AppUtils.getClientId(context) + "&channelID=" + channel);
            final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            code = conn.getResponseCode();
            try {
                if (code == HttpURLConnection.HTTP_OK) {
                    final InputStream in = conn.getInputStream();
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        final byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    reply = out.toString("UTF-8");
                }
            } finally {
                conn.disconnect();
            }
        } catch (final Exception e) {
            Log.w(TAG, kind + " request failed", e);
        }
        handler.obtainMessage(code, reply).sendToTarget();
    }
}
