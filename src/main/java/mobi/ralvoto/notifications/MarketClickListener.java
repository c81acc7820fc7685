/*
 * Handles the store button of the licence failure dialog: it opens this package's market details
 * page and then posts a lifecycle message.
 */
package mobi.ralvoto.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.ralvoto.licence.AppLifeCycleManager;

final class MarketClickListener implements View.OnClickListener {
    final CheckerCallback callback;

    final Context context;

    /**
     * Instantiates a new market click listener.
     * @param callback
     *            the callback
     * @param context
     *            the context
     */
    MarketClickListener(final CheckerCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(final View v) {
        String url = "market://details?id=" + context.getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context passed in by CheckerCallback is the application
        // context, which has no activity task to start into.
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        marketIntent.setData(Uri.parse(url));
        context.startActivity(marketIntent);
        AppLifeCycleManager.getInstance(callback.app.getApplicationContext()).postMessage(10004, 0, 0);
    }
}
