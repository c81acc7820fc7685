/*
 * Receives events from a bound notification service and turns each one into a message on the
 * client's handler, so listener code runs on the handler's thread and not the caller's. A posted
 * notification travels in a Bundle with its package name, and a package change with its old and
 * new names, under the client's key constants. ClientHandler reads the Bundle back with the same
 * keys.
 */
package mobi.ralvoto.notificationsclient;

import android.app.Notification;
import android.os.Bundle;
import android.os.Message;

final class ClientCallback extends NotificationCallbackStub {
    final NotificationsClient client;

    ClientCallback(final NotificationsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onNotificationPosted(String packageName, Notification notification) {
        // When the client has no handler, the event is dropped rather than queued.
        if (client.handler != null) {
            // obtainMessage sets msg.what to the code that ClientHandler switches on.
            Message msg = client.handler.obtainMessage(NotificationsClient.MSG_NOTIFICATION);
            Bundle bundle = new Bundle();
            bundle.putCharSequence(NotificationsClient.PKG_NAME_KEY, packageName);
            bundle.putParcelable(NotificationsClient.NOTIFICATION_KEY, notification);
            msg.setData(bundle);
            client.handler.sendMessage(msg);
        }
    }

    @Override
    public final void onPackageChanged(String oldName, String newName) {
        if (client.handler != null) {
            Message msg = client.handler.obtainMessage(NotificationsClient.MSG_PACKAGE_CHANGE);
            Bundle bundle = new Bundle();
            bundle.putString(NotificationsClient.OLD_PKG_NAME_KEY, oldName);
            bundle.putString(NotificationsClient.NEW_PKG_NAME_KEY, newName);
            msg.setData(bundle);
            client.handler.sendMessage(msg);
        }
    }

    @Override
    public final String getPkgName() {
        // Reports the client's current package name, which setPkgName can change after
        // construction.
        return client.pkgName;
    }
}
