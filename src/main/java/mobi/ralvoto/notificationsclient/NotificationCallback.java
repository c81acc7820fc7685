package mobi.ralvoto.notificationsclient;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A launcher's callback, registered with RalvotoStatusBarService. NotificationCallbackStub serves
 * it in the launcher, NotificationCallbackProxy calls it from the service.
 */
public interface NotificationCallback extends IInterface {

	void onNotificationPosted(String packageName, Notification notification) throws RemoteException;

	void onPackageChanged(String oldName, String newName) throws RemoteException;

	/** The launcher package, by which the service filters what it passes on. */
	String getPkgName() throws RemoteException;
}
