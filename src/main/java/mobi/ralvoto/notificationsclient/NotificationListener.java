/*
 * Receives a posted notification and its source package on the client's handler thread.
 */
package mobi.ralvoto.notificationsclient;

import android.app.Notification;

public interface NotificationListener {

    void onNotificationPosted(String pkgName, Notification notification);
}
