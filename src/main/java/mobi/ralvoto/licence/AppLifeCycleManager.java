/*
 * Singleton that runs application-wide licence checks. Requests are integer message codes posted
 * to a LifecycleHandler bound to this manager. Checks start through LicenceChecker, and checkin
 * results either show a dialog or replay the pending request. getInstance also registers a
 * broadcast receiver on the application context, which stays registered until release is called.
 */
package mobi.ralvoto.licence;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.utils.TaskReceiver;

/**
 * Helper class to manage application-wide lifecycle checks
 */
public final class AppLifeCycleManager {
	private static final String TAG = "AppLifeCycleManager";
	/**
	 * Created lazily by getInstance. Once it exists, any context passed in later is ignored.
	 */
	private static AppLifeCycleManager instance = null;

	/**
	 * Values for a handler message's what field. The MSG_CHECKIN_END message carries the check
	 * result in arg1 and the pending request in arg2.
	 */
	public static final int MSG_NULL = 10000;
	public static final int MSG_RETRY = 10003;
	public static final int MSG_EXIT = 10004;
	public static final int MSG_SWITCH_TO_FREE = 10005;
	public static final int MSG_SWITCH_TO_NORMAL = 10006;
	public static final int MSG_DOCHECK_AUTO = 10007;
	public static final int MSG_DOCHECK_POPUP = 10008;
	public static final int MSG_STOP_NOINIT = 10009;
	public static final int MSG_TOAST = 10010;
	public static final int MSG_FIRST_VERIFY = 10011;
	public static final int MSG_CHECKIN_END = 10012;

	/**
	 * Raw lists guarded by synchronizing on the list itself. Readers take an array snapshot so
	 * iteration runs outside the lock.
	 */
	private final ArrayList callbacks = new ArrayList();
	private final ArrayList extraCallbacks = new ArrayList();
	Context context=null;
	private final Handler handler;
	private TaskReceiver taskReceiver=null;

	private AppLifeCycleManager(Context context) {
		this.handler = new LifecycleHandler(this);
		// Keeps the application context rather than the caller's context, so the long-lived
		// singleton does not pin an activity.
		this.context=context.getApplicationContext();
		
		if(taskReceiver==null){
			taskReceiver=new TaskReceiver();
			IntentFilter updateIntent = new IntentFilter("task_receiver_action");
			// Registered on the application context under the "task_receiver_action" filter, and
			// removed only by release.
			this.context.registerReceiver(taskReceiver, updateIntent);
		}
	}

	/**
	 * Synchronized so that concurrent first calls build exactly one instance.
	 */
	public static synchronized AppLifeCycleManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new AppLifeCycleManager(ctx);
		}

		return instance;
	}

	/**
	 * Handles the end of a checkin: results 1 and 2 show a dialog when the
	 * check was started manually, 200 replays the pending request.
	 */
	static void onCheckinEnd(AppLifeCycleManager manager, int result, int request) {
		// Example: result 200 with request MSG_DOCHECK_AUTO re-posts MSG_DOCHECK_AUTO and marks
		// the checker initialized. Results 1 or 2 after an automatic check show nothing, and any
		// other result is ignored.
		switch (result) {
			case 1:
				if (MSG_DOCHECK_POPUP == request) {
					// The dialog's two actions map to MSG_NULL and MSG_FIRST_VERIFY.
					LicenseDialogs.showUnlicensedDialog(manager.context,
							new ActionMessage(manager.context, MSG_NULL),
							new ActionMessage(manager.context, MSG_FIRST_VERIFY));
				}
				break;
			case 2:
				if (MSG_DOCHECK_POPUP == request) {
					LicenseDialogs.showErrorDialog(manager.context,
							new ActionMessage(manager.context, MSG_NULL),
							new ActionMessage(manager.context, MSG_FIRST_VERIFY));
				}
				break;
			case 200:
				manager.postMessage(request, 0, 0);
				if (MSG_DOCHECK_AUTO == request) {
					LicenceChecker.setInitialized(manager.context, true);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Returns true only when the manifest requests both INTERNET and ACCESS_NETWORK_STATE. A
	 * missing permission array or a failed package lookup gives false.
	 */
	private boolean hasNetworkPermissions() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				List<String> permissions = new ArrayList<String>(Arrays.asList(info.requestedPermissions));
				if (permissions.contains("android.permission.INTERNET")
						&& permissions.contains("android.permission.ACCESS_NETWORK_STATE")) {
					return true;
				} else {
					return false;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * Returns null instead of an empty array when there are no callbacks, so callers must test for
	 * null.
	 */
	private Object[] copyCallbacks() {
		Object[] copy = null;
		synchronized (callbacks) {
			if (callbacks.size() > 0) {
				copy = callbacks.toArray();
			}
		}
		return copy;
	}

	private Object[] copyExtraCallbacks() {
		Object[] copy = null;
		synchronized (extraCallbacks) {
			if (extraCallbacks.size() > 0) {
				copy = extraCallbacks.toArray();
			}
		}
		return copy;
	}

	/**
	 * Manually force lifecycle checks.
	 */
	public final synchronized void triggerManualCheck() { 
		Log.i(TAG, "doLifecycleCheckByManual is called");
		// Handled later by the handler, not within this call.
		postMessage(MSG_DOCHECK_POPUP, 0, 0);
	}

	public final void postMessage(int what, int oldState, int state) {
		// Fills arg1 with oldState and arg2 with state.
		Message m = handler.obtainMessage(what, oldState, state);
		handler.sendMessage(m);
	}

	public final void postCheckinEnd(int what, int oldState, Object obj) {
		// The message code is fixed to MSG_CHECKIN_END. The caller's what becomes arg1 and
		// oldState becomes arg2, which matches the result and request order used by onCheckinEnd.
		Message m = handler.obtainMessage(MSG_CHECKIN_END, what, oldState, obj);
		handler.sendMessage(m);
	}

	public final void addCallback(LifecycleCallback callback) {
		synchronized (callbacks) {
			callbacks.add(callback);
		}
	}

	/**
	 * Start a lifecycle check.
	 * 
	 * @param withUI
	 *            Show a popup
	 */
	public final synchronized void doCheck(boolean withUI) {
		Log.i(TAG, "doCheck with popup = " + withUI);

		// Without both network permissions, no check is started and an exit dialog is shown
		// instead.
		if (!hasNetworkPermissions()) {
			String query = "http://apps.example/zhcn/apps/app-info?pack_name="
					+ context.getPackageName();
			Context ctx = context;
			ActionMessage actionMessage = new ActionMessage(context, MSG_EXIT);
			new ExitDialog(context, query, true);
		} else {
			// If the checker fails to start, the same exit dialog is shown as when permissions are
			// missing.
			if (!LicenceChecker.startChecker(context, withUI)) {
				Log.e(TAG, "can not start checker, popup failed dialog");
				
				String query = "http://apps.example/zhcn/apps/app-info?pack_name="
						+ context.getPackageName();
				Context ctx = context;
				ActionMessage actionMessage = new ActionMessage(context, MSG_EXIT);
				new ExitDialog(context, query, true);
			}
		}
	}

	/**
	 * Manually force lifecycle checks auto.
	 */
	public final synchronized void doAutoCheck() {
		// The initialized flag is set by onCheckinEnd after a successful automatic check.
		if (LicenceChecker.isInitialized(context)) {
			Log.i(TAG, "silent it is init before, do check auto");
			postMessage(MSG_DOCHECK_AUTO, 0, 0);
		} else {
			Log.i(TAG, "silent it is not init, do imh first");
			// arg1 carries MSG_DOCHECK_AUTO as the request to run after first verification. The
			// validity alarm is scheduled only on this uninitialized path.
			postMessage(MSG_FIRST_VERIFY, MSG_DOCHECK_AUTO, 0);
			AlarmFactory.scheduleValidityCheckAlarm(context);
		}
	}

	final void notifyCallbacks() {
		// Iterates over a snapshot, so callbacks added during notification wait until the next
		// round.
		Object[] copy = copyCallbacks();
		if (copy != null) {
			for (int i = 0; i < copy.length; i++) {
				((LifecycleCallback) copy[i]).onLifecycleEnd();
			}
		}
	}

	final void onSwitchToFree() {
		// Stores the unlicensed state through LicenceChecker.
		LicenceChecker.setLicensed(context, false);
		copyExtraCallbacks();
	}

	final void onSwitchToNormal() {
		LicenceChecker.setLicensed(context, true);
		copyExtraCallbacks();
	}

	public final void release(){
		if(taskReceiver!=null){
			// Clearing the field makes a second call do nothing. The singleton itself stays alive.
			context.unregisterReceiver(taskReceiver);
			taskReceiver=null;
		}
	}
}
