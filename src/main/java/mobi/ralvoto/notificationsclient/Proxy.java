/*
 * Client side of the binder interface that Stub serves. Each call fills an obtained Parcel with
 * the interface token and the callback's binder, or null when no callback is given. It sends that
 * with a blocking transact (flags 0) under the matching transaction code, and readException
 * rethrows any exception the far side reported. Both parcels are recycled in finally, even when
 * transact throws.
 */
package mobi.ralvoto.notificationsclient;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class Proxy implements RalvotoStatusBarService {

	private IBinder remote;

	Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final void unregisterNotificationCallback(
			NotificationCallback callback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// Must equal Stub's DESCRIPTOR, or the enforceInterface check in Stub.onTransact
			// rejects the call.
			data.writeInterfaceToken("mobi.ralvoto.notificationsclient.IRalvotoStatusBarService");
			data.writeStrongBinder((callback != null) ? callback.asBinder()
					: null);
			remote.transact(Stub.TRANSACTION_unregisterNotificationCallback,
					data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final void registerNotificationCallback(NotificationCallback callback)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("mobi.ralvoto.notificationsclient.IRalvotoStatusBarService");
			data.writeStrongBinder((callback != null) ? callback.asBinder()
					: null);
			remote.transact(Stub.TRANSACTION_registerNotificationCallback,
					data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

}
