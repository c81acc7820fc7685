/*
 * Handles the bind of the main service action. On connection it wraps the binder as a
 * RalvotoStatusBarService in the client's service field and registers the client's shared
 * callback, so ClientCallback starts getting events. On disconnection it unregisters that callback
 * through the stored interface. Remote failures are only printed.
 */
package mobi.ralvoto.notificationsclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

final class MainServiceConnection implements ServiceConnection {
    final NotificationsClient client;

    MainServiceConnection(final NotificationsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Log.i("NotificationsClient", "onServiceConnected = " + componentName);
        // The interface is stored before registering, so disconnectService can later find it and
        // unregister the callback.
        client.service = Stub.asInterface(binder);
        try {
            client.service.registerNotificationCallback(client.callback);
        } catch (final RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i("NotificationsClient", "onServiceDisconnected = " + componentName);
        try {
            client.service.unregisterNotificationCallback(client.callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
