/*
 * Sends the three NotificationCallback calls to a launcher's binder, one transaction each. Every
 * call writes the interface token first, then its arguments, and waits for the reply.
 * reply.readException rethrows an exception the other side reported. The argument order and
 * transaction codes must match what NotificationCallbackStub reads.
 */
package mobi.ralvoto.notificationsclient;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side wrapper of a launcher's NotificationCallback in another process. Each call is
 * marshalled into a Parcel and sent through the launcher's binder.
 */
final class NotificationCallbackProxy implements NotificationCallback {

	private final IBinder remote;

	NotificationCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onNotificationPosted(String packageName, Notification notification)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(NotificationCallbackStub.DESCRIPTOR);
			data.writeString(packageName);
			// A leading 1 or 0 tells the receiver whether a Notification follows, so a null
			// notification is sent as just the 0.
			if (notification != null) {
				data.writeInt(1);
				notification.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			// Flags 0 makes the call synchronous: the caller blocks until the launcher replies.
			remote.transact(NotificationCallbackStub.TRANSACTION_onNotificationPosted, data, reply, 0);
			reply.readException();
		} finally {
			// Both parcels come from a shared pool and go back to it on every path, including when
			// transact throws.
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onPackageChanged(String oldName, String newName) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(NotificationCallbackStub.DESCRIPTOR);
			data.writeString(oldName);
			data.writeString(newName);
			remote.transact(NotificationCallbackStub.TRANSACTION_onPackageChanged, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public String getPkgName() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(NotificationCallbackStub.DESCRIPTOR);
			remote.transact(NotificationCallbackStub.TRANSACTION_getPkgName, data, reply, 0);
			reply.readException();
			// The name is read only after readException, since a reported error leaves no result
			// in the reply.
			return reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
