/*
 * Receiving side of a binder interface with two calls, one registering a callback and one
 * unregistering it. The constructor attaches this object under DESCRIPTOR, so asInterface returns
 * this object itself for a binder in the same process and wraps any other binder in Proxy.
 * onTransact checks the token Proxy wrote and turns the passed binder into a callback through
 * NotificationCallbackStub. It then calls the subclass's implementation and writes a no-exception
 * reply.
 */
package mobi.ralvoto.notificationsclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Stub extends Binder implements RalvotoStatusBarService {

	private static final String DESCRIPTOR = "mobi.ralvoto.notificationsclient.IRalvotoStatusBarService";

	static final int TRANSACTION_registerNotificationCallback = 1;

	static final int TRANSACTION_unregisterNotificationCallback = 2;

	public Stub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	public static RalvotoStatusBarService asInterface(IBinder obj) {
		RalvotoStatusBarService result = null;
		if (obj == null) {
			result = null;
		} else {
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof RalvotoStatusBarService) {
				result = (RalvotoStatusBarService) iin;
			} else {
				result = new Proxy(obj);
			}
		}
		return result;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_registerNotificationCallback: {
			data.enforceInterface(DESCRIPTOR);
			this.registerNotificationCallback(NotificationCallbackStub
					.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_unregisterNotificationCallback: {
			data.enforceInterface(DESCRIPTOR);
			this.unregisterNotificationCallback(NotificationCallbackStub
					.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		}
		// Every other code, including unknown ones, goes to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}
