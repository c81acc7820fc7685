package mobi.ralvoto.notificationsclient;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The notification service of the app, as a launcher sees it: it keeps the callbacks that want
 * to hear of posted notifications. Stub serves it, Proxy calls it across processes.
 */
public interface RalvotoStatusBarService extends IInterface {

	void registerNotificationCallback(NotificationCallback callback) throws RemoteException;

	void unregisterNotificationCallback(NotificationCallback callback) throws RemoteException;
}
