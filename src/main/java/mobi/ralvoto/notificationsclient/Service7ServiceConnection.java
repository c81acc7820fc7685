/*
 * Handles the bind of the 7 service action. On connection it wraps the binder as a
 * RalvotoStatusBarService in the client's service7 field and registers the client's shared
 * callback, so ClientCallback starts getting its events. On disconnection it unregisters that
 * callback through the stored interface. Remote failures are only printed.
 */
package mobi.ralvoto.notificationsclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

final class Service7ServiceConnection implements ServiceConnection {
    final NotificationsClient client;

    Service7ServiceConnection(final NotificationsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Log.i("NotificationsClient", "onServiceConnected7 = " + componentName);
        // The interface is stored before registering, so disconnectService can unregister from
        // this service later.
        client.service7 = Stub.asInterface(binder);
        try {
            client.service7.registerNotificationCallback(client.callback);
        } catch (final RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i("NotificationsClient", "onServiceDisconnected7 = " + componentName);
        try {
            client.service7.unregisterNotificationCallback(client.callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
