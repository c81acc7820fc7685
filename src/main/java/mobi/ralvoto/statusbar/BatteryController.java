/*
 * Tracks battery level and a formatted clock time and pushes both to registered listeners. The
 * controller registers itself as a receiver for battery, time, time-zone and configuration
 * broadcasts. It also starts a timer that runs a TimeRefreshTask every second after 50 ms. Battery
 * intents update the stored state and call each BatteryCallback; time intents reformat the time
 * and call each NetworkCallback. While screenOff is true, both kinds of push are skipped.
 * unregisterReceiver stops the receiver and the timer, and registerReceiver starts them again.
 */
package mobi.ralvoto.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BatteryController extends BroadcastReceiver implements ControllerListener {
	private static final String TAG = "StatusBar.BatteryController";
	
	private final Context context;
	/**
	 * The lists hold BatteryCallback and NetworkCallback objects respectively. Entries are cast
	 * when they are notified and are never removed in this class.
	 */
	private final ArrayList batteryListeners = new ArrayList();
	final ArrayList timeListeners = new ArrayList();
	
	private final IntentFilter intentFilter;
	private int batteryLevel;
	private boolean plugged;
    private SimpleDateFormat dateFormat;
    /**
     * Guards registerSelf and unregisterReceiver, so the receiver and timer are set up and torn
     * down once per cycle.
     */
    private boolean receiverRegistered = false;
    
    private Timer timer;
    private TimerTask timerTask;
    
    public BatteryController(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        // The formatter must exist before registerSelf, because the timer task can ask for the
        // time 50 ms later.
        resetDate();
        registerSelf();
    }
    
    private void registerSelf() {
    	if(!receiverRegistered) {
			try {
				context.registerReceiver(this, intentFilter);
				receiverRegistered = true;
			} catch (Exception e) {
				Log.e("BatteryController", "registerSelf() Exception :e=" + e.getMessage());
			}
			try {
				timer = new Timer();
				timerTask = new TimeRefreshTask(this);
				// The task first runs after 50 ms and then every 1000 ms, on the timer's own
				// thread.
				timer.schedule(timerTask, 50, 1000);
			} catch (Exception e) {
				Log.e("BatteryController", "registerSelf() 2Exception :e=" + e.getMessage());
			}
    	}
    }
    
    public final void addBatteryListener(BatteryCallback callback) {
        batteryListeners.add(callback);
        // A new listener gets the stored state at once. Scale is passed as -1 because it is not
        // stored.
        callback.updateBattery(batteryLevel, -1, plugged);
    }

    public final void addTimeListener(NetworkCallback callback) {
		timeListeners.add(callback);
		// Sends the current formatted time right away, without changing timeText.
		callback.freshTime(formatTime());
	}
    
	private void updateBatteryState(int level, int scale, boolean plugged) {
	    batteryLevel = level;
	    this.plugged = plugged;
	    // Level and plug state are stored even while the screen is off, so the next
	    // addBatteryListener sees current values.
	    if(!screenOff){
		    for (int k = 0; k < batteryListeners.size(); k++){
		    	final BatteryCallback callback = (BatteryCallback)batteryListeners.get(k);
		    	callback.updateBattery(level, scale, plugged);
		    }
	    }
	}
	
	/**
	 * Set and cleared by the screen off and on branches of onReceive. While it is true, battery
	 * and time pushes are skipped.
	 */
	boolean screenOff = false;

	// Notifies time listeners only when the formatted time differs from the last one sent.
	static void refreshTimeIfChanged(BatteryController controller) {
		// The new time is compared with timeText, the last value pushed. For example, under the
		// 24-hour pattern with timeText already "9:41", nothing is sent; the first call after the
		// minute changes sends "9:42".
		if(!controller.screenOff){
			CharSequence ctext = controller.formatTime();
			if(!ctext.equals(controller.timeText)){
				controller.timeText = ctext;
				int size = controller.timeListeners.size();
				for (int i = 0; i < size; i++) {
					((NetworkCallback)controller.timeListeners.get(i)).freshTime(ctext);
				}
			}
		}
	}

	/**
	 * Unlike refreshTimeIfChanged, this pushes the time even when it equals timeText, and then
	 * records it there.
	 */
	private final void refreshTime() {
		if(!screenOff){
			int size = timeListeners.size();
			CharSequence ctext = formatTime();
			timeText = ctext;
			for (int i = 0; i < size; i++) {
				final NetworkCallback callBack = (NetworkCallback)timeListeners.get(i);
				callBack.freshTime(ctext);
			}
		}
	}

    CharSequence timeText;
    
    final Handler timeHandler = new TimeHandler(this);

    /**
     * The pattern is reapplied on every call, so a change in the 24-hour setting or the default
     * locale takes effect without a new formatter. For example, 15:05 gives "15:05" under the
     * 24-hour setting and "3:05 PM" under "h:mm a". Locales whose default string begins with "zh"
     * get the AM/PM marker before the hour.
     */
    final CharSequence formatTime() {
    	boolean is24Hour = DateFormat.is24HourFormat(context);
    	final String lang = Locale.getDefault() + "";
    	if(is24Hour){
    		dateFormat.applyPattern("H:mm");
    	} else if(lang.startsWith("zh")){
    		dateFormat.applyPattern("ah:mm");
    	} else {
    		dateFormat.applyPattern("h:mm a");
    	}
    	return dateFormat.format(Long.valueOf(System.currentTimeMillis()));
    }

	@Override
	public void onPowerConnected(boolean powerConnected) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if(action.equals(Intent.ACTION_BATTERY_CHANGED)) {
			// Missing extras default to level 0, scale 100 and unplugged. Any non-zero plugged
			// value counts as plugged.
			updateBatteryState(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
					intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
		}else if(action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
			refreshTime();
		}else if(Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
			// The formatter is rebuilt because a SimpleDateFormat keeps the locale it was created
			// with.
			dateFormat = null;
			resetDate();
			refreshTime();
		}else if(action.equals(Intent.ACTION_TIME_TICK) || action.equals(Intent.ACTION_TIME_CHANGED)) {
			refreshTime();
		}else if(action.equals(Intent.ACTION_SCREEN_ON)) {
			screenOff = false;
			resetDate();
			refreshTime();
			// Registering a null receiver for the sticky battery broadcast returns the last
			// battery intent without subscribing, so the state is current again after wake.
			final Intent batteryStatus = this.context.getApplicationContext().registerReceiver(null,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			updateBatteryState(batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
					batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
		}else if(action.equals(Intent.ACTION_SCREEN_OFF)) {
			screenOff = true;
		}
	}
	
	private void resetDate() {
        dateFormat = new SimpleDateFormat();
    }
	
	@Override
	public void registerReceiver() {
		// Restarts the receiver and timer, then builds a fresh formatter for the current locale,
		// then pushes the time unconditionally.
		registerSelf();
		resetDate();
		refreshTime();
	}

	@Override
	public void unregisterReceiver() {
		// Teardown happens only after registerSelf's registration succeeded. The timer is
		// cancelled and purged, and both fields are cleared so the next registerSelf creates new
		// ones.
		if(receiverRegistered) {
			try {
				context.unregisterReceiver(this);
				receiverRegistered = false;
			} catch (Exception e) {
				Log.e("BatteryController", "unregisterSelf() Exception :e=" + e.getMessage());
			}
			try {
				timerTask.cancel();
				timer.cancel();
				timer.purge();
				timerTask = null;
				timer = null;
			} catch (Exception e) {
				Log.e("BatteryController", "unregisterSelf() 2Exception :e=" + e.getMessage());
			}
		}
	}
	
	@Override
	public void refreshNotiBg() {
	}
	
	static final int WHAT_UPDATE_TIME = 100;
}
