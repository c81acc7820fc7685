/*
 * Listens for charging, screen on and off, configuration-change, close-system-dialogs and a custom
 * background-refresh broadcast, and passes each event on to a list of ControllerListener objects
 * or to a single TouchListener callback. The constructor registers the receiver and a call-state
 * PhoneStateListener, so events can arrive as soon as it returns. Power broadcasts update the
 * shared powerConnected flag before listeners are told, and addListener replays that flag and a
 * background refresh to each newcomer. Screen changes post HANDER_REGISTER or a delayed
 * HANDER_UN_REGISTER to RegisterHandler.
 */
package mobi.ralvoto.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class ReceiverController extends BroadcastReceiver {
    private static final boolean DBG = false;
    static final int HANDER_REGISTER = 1000;
    static final int HANDER_UN_REGISTER = 1001;
    private static final String TAG = "ReceiverController";
    private Context context;
    TouchListener callback;
    /**
     * Starts false and changes only on the power broadcasts below. A listener added before any
     * POWER_CONNECTED broadcast arrives is therefore told false, even if the device is already
     * charging.
     */
    private boolean powerConnected = false;
    /**
     * This is a raw list, and every loop casts its entries to ControllerListener, so any other
     * object type added here would throw ClassCastException on the next notification.
     */
    final List listeners = new ArrayList();
    /**
     * Handles HANDER_REGISTER and HANDER_UN_REGISTER.
     */
    private final Handler handler = new RegisterHandler(this);

    public ReceiverController(Context context) {
        this(context, null);
    }

    public ReceiverController(Context context, TouchListener callback) {
        this.context = context;
        // A null argument keeps the field's current value, which is still null during
        // construction, so the controller has no callback until setCallback is called.
        this.callback = callback == null ? this.callback : callback;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        intentFilter.addAction("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG");
        context.registerReceiver(this, intentFilter);
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(new SignalStrengthListener(this), PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void notifyPowerConnected() {
        // The walk runs from last to first, so later-added listeners hear first. An empty list
        // makes this a no-op.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ((ControllerListener) listeners.get(i)).onPowerConnected(powerConnected);
        }
    }

    static void registerReceivers(ReceiverController controller) {
        for (int i = controller.listeners.size() - 1; i >= 0; i--) {
            ((ControllerListener) controller.listeners.get(i)).registerReceiver();
        }
    }

    static void unregisterReceivers(ReceiverController controller) {
        for (int i = controller.listeners.size() - 1; i >= 0; i--) {
            ((ControllerListener) controller.listeners.get(i)).unregisterReceiver();
        }
    }

    public final void setCallback(TouchListener callback) {
        this.callback = callback;
    }

    /**
     * Duplicates are not checked, so adding the same listener twice gets it every later
     * notification twice. The two calls after add let a new listener draw the current background
     * and charging state without waiting for the next broadcast.
     */
    public final void addListener(ControllerListener listener) {
        listeners.add(listener);
        listener.refreshNotiBg();
        listener.onPowerConnected(powerConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The stored context is replaced with the one delivered with each broadcast.
        this.context = context;
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            this.powerConnected = true;
            notifyPowerConnected();
        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            this.powerConnected = false;
            notifyPowerConnected();
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            // Every callback branch checks for null first, so these broadcasts are ignored until a
            // callback is set.
            if (this.callback != null) {
                this.callback.onExpand();
            }
        } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
            if (this.callback != null) {
                this.callback.onCollapse();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (this.callback != null) {
                this.callback.onExpand();
            }
            // Both pending messages are cleared so that only the newest screen state takes effect.
            // The unregister waits 5000 ms. For example, if the screen goes off at 0 s and back on
            // at 3 s, the screen-on branch removes the pending unregister and sends a register at
            // once. If the screen comes back on at 7 s, the unregister has already run at 5 s, and
            // a register follows.
            this.handler.removeMessages(HANDER_REGISTER);
            this.handler.removeMessages(HANDER_UN_REGISTER);
            this.handler.sendEmptyMessageDelayed(HANDER_UN_REGISTER, 5000L);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            this.handler.removeMessages(HANDER_REGISTER);
            this.handler.removeMessages(HANDER_UN_REGISTER);
            // The register message is sent with no delay, unlike the 5 s wait before
            // unregistering.
            this.handler.sendEmptyMessage(HANDER_REGISTER);
        } else if ("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG".equals(action)) {
            // Every listener redraws its background on the custom refresh action, walking from
            // last to first like the other notifications.
            for (int i = this.listeners.size() - 1; i >= 0; i--) {
                ((ControllerListener) this.listeners.get(i)).refreshNotiBg();
            }
        }
    }
}
