/*
 * Connects an app to up to four notification services, each found by its own intent action, and
 * turns their callbacks into listener calls. connectService tries each action whose connect flag
 * is set and records which binds started. The matching ServiceConnection later stores the service
 * interface and registers the one shared ClientCallback, which posts to ClientHandler, which calls
 * the listeners. disconnectService undoes this for each service. Flags, package name and listeners
 * should be set before connectService, because binds and callbacks read them afterwards. Connect
 * and disconnect both hold lock.
 */
package mobi.ralvoto.notificationsclient;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

public final class NotificationsClient {
    private static final String TAG = "NotificationsClient";
    /**
     * Intent actions resolved by bind. Each pairs with one connection object, one bound flag and
     * one service field below.
     */
    private static final String ACTION_STRING = "mobi.ralvoto.launcher.plugin.notifications.service.RalvotoStatusBarService";
    private static final String ACTION_STRING_PRO = "mobi.ralvoto.launcher.plugin.notifications.service.RalvotoStatusBarServicePro";
    private static final String ACTION_STRING7 = "mobi.ralvoto.notifications.service.RalvotoStatusBarService7g";
    private static final String ACTION_STRING7_PRO = "mobi.ralvoto.notifications.service.RalvotoStatusBarService7gPro";
    private Context context = null;

    /**
     * Bundle keys used by ClientCallback to build messages and by ClientHandler to read them.
     */
    static final String PKG_NAME_KEY = "package_name";
    static final String NOTIFICATION_KEY = "notification";
    static final String OLD_PKG_NAME_KEY = "old_package_name";
    static final String NEW_PKG_NAME_KEY = "new_package_name";

    /**
     * Message codes carried in msg.what. ClientHandler switches on them, so they must stay
     * distinct.
     */
    static final int MSG_NOTIFICATION = 10001;
    static final int MSG_PACKAGE_CHANGE = 10002;

    /**
     * Each field is set by its connection's onServiceConnected and cleared by disconnectService.
     * Each stays null until its bind completes.
     */
    RalvotoStatusBarService service = null;
    RalvotoStatusBarService proService = null;
    RalvotoStatusBarService service7 = null;
    RalvotoStatusBarService service7Pro = null;
    /**
     * Reported to services through the callback's getPkgName. It defaults to the context's package
     * name.
     */
    String pkgName = null;
    NotificationListener notificationListener = null;
    PackageChangeListener packageChangeListener = null;
    /**
     * Keeps connectService and disconnectService from running at the same time.
     */
    final Object lock = new Object();

    /**
     * True when bindService returned true for that action. disconnectService uses these flags to
     * unbind even if no interface has arrived yet.
     */
    private boolean mainBound = false;
    private boolean proBound = false;
    private boolean bound7 = false;
    private boolean bound7Pro = false;
    /**
     * Read by ClientHandler when it delivers a message. Nothing in this class changes them.
     */
    boolean notificationsEnabled = true;
    boolean packageChangesEnabled = true;

    /**
     * Select which actions connectService tries. All start out true.
     */
    private boolean connectMain = true;
    private boolean connectPro = true;
    private boolean connect7 = true;
    private boolean connect7Pro = true;

    public NotificationsClient(Context context) {
        super();
        this.context = context;
        this.pkgName = context.getPackageName();
    }

    /**
     * Afterwards connectService skips the main and 7 actions, and only the two pro actions remain,
     * each governed by its own flag.
     */
    public final void disableConnectFlags() {
        connectMain = false;
        connect7 = false;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public final void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public final void setPackageChangeListener(PackageChangeListener packageChangeListener) {
        this.packageChangeListener = packageChangeListener;
    }

    /**
     * Turns off the ACTION_STRING_PRO bind and turns on the ACTION_STRING7_PRO bind. The main and
     * 7 flags are not touched.
     */
    public final void enableProOnly() {
        connectPro = false;
        connect7Pro = true;
    }

    public final boolean connectService() {
        synchronized (lock) {
            boolean ret6 = false;
            boolean ret7 = false;
            boolean ret6pro = false;
            boolean ret7pro = false;
            // Each action is tried on its own, so a failed or unresolved action does not stop the
            // others.
            if (connectMain) {
                ret6 = bind(ACTION_STRING, mainConnection);
                mainBound = ret6;
                Log.i(TAG, "connectService6 Client =  " + pkgName + " ret6 = " + ret6);
            }
            if (connectPro) {
                ret6pro = bind(ACTION_STRING_PRO, proConnection);
                proBound = ret6pro;
                Log.i(TAG, "connectService6 Pro Client =  " + pkgName + " ret6pro = " + ret6pro);
            }

            if (connect7) {
                ret7 = bind(ACTION_STRING7, connection7);
                bound7 = ret7;
                Log.i(TAG, "connectService7 Client =  " + pkgName + " ret7 = " + ret7);
            }
            if (connect7Pro) {
                ret7pro = bind(ACTION_STRING7_PRO, connection7Pro);
                bound7Pro = ret7pro;
                Log.i(TAG, "connectService7 Pro Client =  " + pkgName + " ret7pro = " + ret7pro);
            }
            // True if at least one bind started. For example, if only the 7 service is installed,
            // the four results are false, false, true, false, and the method returns true.
            return mainBound || bound7 || proBound || bound7Pro;
        }
    }

    /**
     * Binds the service that answers the action by its component, as a service intent must name
     * one from Android 5; an action that no installed service answers binds nothing.
     */
    private boolean bind(String action, ServiceConnection connection) {
        Intent intent = new Intent(action);
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            return false;
        }
        // Names the resolved package and class, so bindService receives an explicit intent.
        intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        // BIND_AUTO_CREATE starts the service if it is not running. A true result only means the
        // bind was started; the interface arrives later through the connection callback.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public final void disconnectService() {
        synchronized (lock) {
            Log.i(TAG, "disConnectService Client =  " + pkgName);
            // The field is checked as well as the flag, so a connection that delivered an
            // interface is torn down either way. The callback is unregistered first, while the
            // binder is still usable.
            if (mainBound || service != null) {
                if (service != null) {
                    try {
                        service.unregisterNotificationCallback(callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // An unbind requested here does not trigger onServiceDisconnected, so the field
                // and flag are cleared directly.
                context.unbindService(mainConnection);
                service = null;
                mainBound = false;
            }

            // Same teardown for the pro service and its connection.
            if (proBound || proService != null) {
                if (proService != null) {
                    try {
                        proService.unregisterNotificationCallback(callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                context.unbindService(proConnection);
                proService = null;
                proBound = false;
            }

            // Same teardown for the 7 service and its connection.
            if (bound7 || service7 != null) {
                if (service7 != null) {
                    try {
                        service7.unregisterNotificationCallback(callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                context.unbindService(connection7);
                service7 = null;
                bound7 = false;
            }

            // Same teardown for the 7 pro service and its connection.
            if (bound7Pro || service7Pro != null) {
                if (service7Pro != null) {
                    try {
                        service7Pro.unregisterNotificationCallback(callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                context.unbindService(connection7Pro);
                service7Pro = null;
                bound7Pro = false;
            }
        }
    }

    /**
     * Each connection writes exactly one service field of this client.
     */
    private final ServiceConnection mainConnection = new MainServiceConnection(this);
    private final ServiceConnection proConnection = new ProServiceConnection(this);
    private final ServiceConnection connection7 = new Service7ServiceConnection(this);
    private final ServiceConnection connection7Pro = new Service7ProServiceConnection(this);

    /**
     * This single callback object is registered with every service that connects, so events from
     * all of them pass through the handler below.
     */
    final NotificationCallbackStub callback = new ClientCallback(this);
    /**
     * The no-argument Handler takes the looper of the thread that constructs the client, which
     * must have one; messages are handled on that thread.
     */
    final Handler handler = new ClientHandler(this);
}
