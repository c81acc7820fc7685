/*
 * Ends the ticker on a tap and fires the current notification's content intent.
 */
package mobi.ralvoto.notifications.widget;

import android.app.PendingIntent;
import android.view.View;

final class TickerClickListener implements View.OnClickListener {
final Ticker ticker;
TickerClickListener(Ticker ticker) {
    this.ticker = ticker;
}
@Override
public final void onClick(View view) {
    PendingIntent contentIntent;
    contentIntent = ticker.notification.notification.contentIntent;

    if (contentIntent != null) {
        try {
            this.ticker.tickerDone();
            // Set after tickerDone so the queue runnable skips its own tickerDone call.
            ticker.halted = true;
            contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

}
}
