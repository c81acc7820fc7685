/*
 * Delivers the two message kinds that ClientCallback posts to the client's listeners, on the
 * thread whose looper was current when the handler was built. Each Bundle is unpacked with the key
 * constants used to fill it, and the event is logged. A listener is called only when it is set and
 * its enable flag on the client is true. Any other message code goes to the base Handler.
 */
package mobi.ralvoto.notificationsclient;

import android.app.Notification;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ClientHandler extends Handler {
    final NotificationsClient client;

    ClientHandler(final NotificationsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void handleMessage(Message msg) {

        // msg.what holds the code that ClientCallback chose through obtainMessage.
        switch (msg.what) {

            case NotificationsClient.MSG_NOTIFICATION:

                Bundle bundle = msg.getData();
                if (bundle != null) {
                    // The notification was stored with putParcelable, so it is read back as a
                    // Parcelable and cast.
                    Notification notification = (Notification) bundle.getParcelable(NotificationsClient.NOTIFICATION_KEY);
                    String notificationPkg = bundle.getString(NotificationsClient.PKG_NAME_KEY);
                    Log.i("NotificationsClient", "handleMessage... me : " + client.pkgName + "Notification Package : " + notificationPkg + " Notification : " + notification + " Notification.tickerText = "
                            + notification.tickerText);
                    // The flag is read at delivery time, so a message that arrives while
                    // notifications are disabled is discarded, not kept for later.
                    if (client.notificationListener != null && client.notificationsEnabled) {
                        client.notificationListener.onNotificationPosted(notificationPkg, notification);
                    }
                }
                break;

            case NotificationsClient.MSG_PACKAGE_CHANGE:

                // This reuses the bundle variable declared in the first case, because all cases of
                // a switch share one scope.
                bundle = msg.getData();
                if (bundle != null) {
                    String oldPkg = bundle.getString(NotificationsClient.OLD_PKG_NAME_KEY);
                    String newPkg = bundle.getString(NotificationsClient.NEW_PKG_NAME_KEY);
                    Log.i("NotificationsClient", "handleMessage...  me : " + client.pkgName + "Notification Package Change from  " + oldPkg + " to " + newPkg);
                    // Package changes have their own flag and listener, independent of the
                    // notification ones.
                    if (client.packageChangeListener != null && client.packageChangesEnabled) {
                        client.packageChangeListener.onPackageChanged(oldPkg, newPkg);
                    }
                }
                break;

            default:
                // Codes other than the two client constants get Handler's default handling, which
                // does nothing.
                super.handleMessage(msg);
                break;
        }
    }
}
