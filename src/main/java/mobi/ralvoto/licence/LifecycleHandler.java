/*
 * Turns AppLifeCycleManager's message codes into calls on that manager and on LicenceChecker, all
 * run on the main looper. The one slow step, the device check-in, runs on its own thread and
 * passes its outcome to manager.postCheckinEnd.
 */
package mobi.ralvoto.licence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.client.LicenceClient;
import mobi.ralvoto.licence.client.LicenceResult;

/**
 * Runs AppLifeCycleManager's messages on the main thread.
 */
final class LifecycleHandler extends Handler {
	private final AppLifeCycleManager manager;

	LifecycleHandler(AppLifeCycleManager manager) {
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// The retry and automatic-check messages both run a check with false; only the popup
		// message passes true.
		case AppLifeCycleManager.MSG_RETRY:
		case AppLifeCycleManager.MSG_DOCHECK_AUTO:
			manager.doCheck(false);
			break;
		case AppLifeCycleManager.MSG_DOCHECK_POPUP:
			manager.doCheck(true);
			break;
		case AppLifeCycleManager.MSG_EXIT:
			manager.notifyCallbacks();
			break;
		case AppLifeCycleManager.MSG_SWITCH_TO_FREE:
			manager.onSwitchToFree();
			break;
		case AppLifeCycleManager.MSG_SWITCH_TO_NORMAL:
			manager.onSwitchToNormal();
			break;
		case AppLifeCycleManager.MSG_STOP_NOINIT:
			// Clears the stored initialized flag and then ends the running check.
			LicenceChecker.setInitialized(manager.context, false);
			LicenceChecker.stopCheck(manager.context);
			break;
		case AppLifeCycleManager.MSG_TOAST:
			// String.valueOf turns a null obj into the text "null" instead of throwing.
			Toast.makeText(manager.context, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		case AppLifeCycleManager.MSG_FIRST_VERIFY:
			// arg1 holds the request code, which travels unchanged to postCheckinEnd along with
			// the result.
			checkin(msg.arg1);
			break;
		case AppLifeCycleManager.MSG_CHECKIN_END:
			AppLifeCycleManager.onCheckinEnd(manager, msg.arg1, msg.arg2);
			break;
		default:
			break;
		}
	}

	/** Registers the device with the licence server off the main thread; the reply ends the check-in. */
	private void checkin(final int request) {
		final Context ctx = manager.context;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String deviceId = LicenceChecker.getDeviceId(ctx);
				LicenceResult reply = LicenceClient.request(ctx, deviceId, LicenceChecker.getSignature(ctx), deviceId);
				// Reduces the reply to one code: 200 for HTTP 200 with content starting "valid", 1
				// for HTTP 200 with other content, and 2 for any other status; for example, a 404
				// gives 2.
				int result = reply.code == 200 ? (reply.content.startsWith("valid") ? 200 : 1) : 2;
				manager.postCheckinEnd(result, request, reply);
			}
		}).start();
	}
}
