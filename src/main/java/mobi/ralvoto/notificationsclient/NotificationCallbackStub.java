/*
 * Receiving-side binder base for NotificationCallback. The constructor attaches this object under
 * DESCRIPTOR, so asInterface hands in-process callers the object itself with no parceling.
 * onTransact unpacks each incoming call in the same field order the sending side writes and calls
 * the matching abstract method. It then writes the reply status and any result.
 */
package mobi.ralvoto.notificationsclient;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Launcher-side binder base of NotificationCallback. The transaction codes and the descriptor
 * must match NotificationCallbackProxy exactly.
 */
public abstract class NotificationCallbackStub extends Binder implements NotificationCallback {

	static final String DESCRIPTOR = "mobi.ralvoto.notificationsclient.INotificationCallback";

	static final int TRANSACTION_onNotificationPosted = 1;

	static final int TRANSACTION_onPackageChanged = 2;

	static final int TRANSACTION_getPkgName = 3;

	public NotificationCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * A null binder yields null, a binder of this process its local object, any other binder a
	 * NotificationCallbackProxy.
	 */
	public static NotificationCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin instanceof NotificationCallback) {
			return (NotificationCallback) iin;
		}
		return new NotificationCallbackProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		// A descriptor query is answered with the interface name and no status header.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_onNotificationPosted: {
			// Checks the interface token that the caller wrote first; a mismatched caller is
			// refused before any argument is read.
			data.enforceInterface(DESCRIPTOR);
			String packageName = data.readString();
			// An int flag comes before the notification: nonzero means a Notification follows in
			// the parcel, zero means the callback receives null.
			Notification notification = data.readInt() != 0
					? Notification.CREATOR.createFromParcel(data) : null;
			this.onNotificationPosted(packageName, notification);
			// The no-exception status is written after the call returns, so the caller unblocks
			// only once the callback has finished.
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onPackageChanged: {
			data.enforceInterface(DESCRIPTOR);
			String oldName = data.readString();
			String newName = data.readString();
			this.onPackageChanged(oldName, newName);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getPkgName: {
			data.enforceInterface(DESCRIPTOR);
			String result = this.getPkgName();
			reply.writeNoException();
			// The result goes after the status header, because the reading side checks the status
			// first and then reads the string.
			reply.writeString(result);
			return true;
		}
		}
		// Unknown codes fall through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
