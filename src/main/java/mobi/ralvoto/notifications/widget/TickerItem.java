/*
 * Builds one ticker entry from a notification, its icon and title text already split into parts,
 * rejoining the message and making the notification the ticker's current one.
 */
package mobi.ralvoto.notifications.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import mobi.ralvoto.notifications.notification.StatusBarNotification;

final class TickerItem {
final Ticker ticker;
String packageName;
StatusBarNotification notification;
String title;
CharSequence message;
Drawable icon;
int offsetY;
int offsetX;
boolean enabled;

TickerItem(Ticker ticker, StatusBarNotification statusBarNotification,
        Drawable drawable, String[] parts) {
    this.ticker = ticker;
    this.notification = statusBarNotification;
    // TickerClickListener reads this field to find the intent to send.
    ticker.notification = statusBarNotification;
    this.title = parts[0];
    this.icon = drawable;
    // Remaining parts are joined back together with ':' as the message
    if (parts.length > 2) {
        this.message = parts[1];
        for (int i = 2;; i++) {
            if (i >= parts.length)
                break;
            this.message = (this.message + ":" + parts[i]);
        }
    } else if (parts.length > 1) {
        this.message = parts[1];
    }
    this.offsetX = 0;
    this.offsetY = 0;
    this.enabled = true;
    packageName = notification.packageName;
    Log.i("Ticker", "----------" + notification.packageName);
}
}
