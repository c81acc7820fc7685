/*
 * Handles the bind of the 7 pro service action. On connection it wraps the binder as a
 * RalvotoStatusBarService in the client's service7Pro field and registers the client's shared
 * callback, so ClientCallback starts getting its events. On disconnection it unregisters that
 * callback through the stored interface. Remote failures are only printed.
 */
package mobi.ralvoto.notificationsclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

final class Service7ProServiceConnection implements ServiceConnection {
    final NotificationsClient client;

    Service7ProServiceConnection(final NotificationsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Log.i("NotificationsClient", "onServiceConnected7pro = " + componentName);
        // The interface is stored before registering, so disconnectService can unregister from
        // this service later.
        client.service7Pro = Stub.asInterface(binder);
        try {
            client.service7Pro.registerNotificationCallback(client.callback);
        } catch (final RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i("NotificationsClient", "onServiceDisconnected7pro = " + componentName);
        try {
            client.service7Pro.unregisterNotificationCallback(client.callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
