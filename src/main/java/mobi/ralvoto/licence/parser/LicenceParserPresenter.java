/*
 * Turns network outcomes and parsed licence results into retries, dialogs and licence state
 * changes. parseLicence picks a state handler from result.state (0 valid, 1 expiry, 2 evaluation,
 * 3 disabled; anything else falls back to valid), then calls one handler method chosen by the
 * status prefix. Network timeouts, invalid responses and JSON errors draw on a retry count kept in
 * LicenceChecker. While that count is positive, message 10003 fires directly and the count drops;
 * at zero a dialog is shown and the count is reset. attach must run first, because every callback
 * except onNetworkOk and onNetworkErrorEnd reads the stored context.
 */
package mobi.ralvoto.licence.parser;

import android.content.Context;
import android.util.Log;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.AppLifeCycleManager;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;
import mobi.ralvoto.licence.b.c.ExpiryStateHandler;
import mobi.ralvoto.licence.b.d.DisabledStateHandler;
import mobi.ralvoto.licence.parser.handlers.EvaluationStateHandler;
import mobi.ralvoto.licence.parser.handlers.ValidStateHandler;

public final class LicenceParserPresenter implements LicenceParserCallback {
	/**
	 * Application context set by attach; null until then, yet passed to every handler, dialog and
	 * message built here.
	 */
	private Context context = null;

	@Override
	public final void onNetworkInvalid() {
		Log.i("LicenceParserP", "onNetworkInvalid");
		// The count lives in LicenceChecker and onNetworkTimeout reads it too. With a count of 2,
		// the first two failures each fire 10003 and decrement; the third finds 0, shows the
		// dialog and resets the count.
		int retry = LicenceChecker.getRetryCount();
		if (retry > 0) {
			Log.i("Network", "do retry : " + retry);
			// onClick(null) runs the 10003 action at once, with no dialog; the same code backs the
			// dialog's second button below.
			new ActionMessage(this.context, 10003).onClick(null);
			LicenceChecker.decreaseRetryCount();
		} else {
			Log.i("Network", "do popup : " + retry);

			int code;
			// The first button's action depends on connectivity: 10000 when a network is
			// available, 10005 when not.
			if (LicenceChecker.isNetworkAvailable(this.context)) {
				code = 10000;
			} else {
				code = 10005;
			}

			LicenseDialogs.showNetworkInvalidDialog(
					this.context,
					new ActionMessage(this.context, code),
					new ActionMessage(this.context, 10003));

			// Reset only once the dialog is up, so the next run of failures gets its retries
			// again.
			LicenceChecker.resetRetryCount();
		}
	}

	@Override
	public final void attach(Context context) {
		// Only the application context is kept, not the context that was passed in.
		this.context = context.getApplicationContext();
	}

	@Override
	public final void parseLicence(LicenceResult result) {
		Log.i("LicenceParserP", "parserLicence");
		LicenceStateHandler handler;
		switch (result.state) {
		case 0:
			handler = new ValidStateHandler();
			break;
		case 1:
			handler = new ExpiryStateHandler();
			break;
		case 2:
			handler = new EvaluationStateHandler();
			break;
		case 3:
			handler = new DisabledStateHandler();
			break;
		default:
			handler = new ValidStateHandler();
		}

		// Attach comes before any handle call, since every handle method reads the handler's
		// context.
		handler.attach(this.context);

		// Prefixes are tested in this order, and a status matching none of them leaves the handler
		// unused. A null status throws NullPointerException here.
		if (result.status.startsWith("unknown")) {
			handler.handleUnknown();
		} else if (result.status.startsWith("valid")) {
			handler.handleValid(result);
		} else if (result.status.startsWith("invalid")) {
			handler.handleInvalid(result);
		} else if (result.status.startsWith("broken")) {
			handler.handleBroken(result);
		} else if (result.status.startsWith("error")) {
			handler.handleError(result);
		}
	}

	@Override
	public final void onNetworkTimeout() {
		Log.i("LicenceParserP", "onNetworkTimeout");
		int retry = LicenceChecker.getRetryCount();
		if (retry > 0) {
			Log.i("Network", "do retry : " + retry);
			new ActionMessage(this.context, 10003).onClick(null);
			LicenceChecker.decreaseRetryCount();
		} else {
			Log.i("Network", "do popup : " + retry);

			int code;
			if (LicenceChecker.isNetworkAvailable(this.context)) {
				code = 10000;
			} else {
				code = 10005;
			}
			LicenseDialogs.showNetworkTimeoutDialog(
					this.context,
					new ActionMessage(this.context, code),
					new ActionMessage(this.context, 10003));

			LicenceChecker.resetRetryCount();
		}
	}

	@Override
	public final void onNetworkJsonError() {
		Log.i("LicenceParserP", "onNetworkJsonError");

		// JSON errors take the timeout path, including its dialog and the shared retry count.
		onNetworkTimeout();
	}

	@Override
	public final void onNetworkOk() {
		Log.i("LicenceParserP", "onNetworkOk");
	}

	@Override
	public final void onParserEnd() {
		Log.i("LicenceParserP", "onParserEnd");

		// Acts only when a check is both needed and already activated; licence states other than 1
		// and 2 do nothing.
		if (LicenceChecker.isCheckNeeded() && LicenceChecker.isActivated()) {
			switch (LicenceChecker.getLicenceState()) {
			case 1:
				// State 1 posts 10009 and shows a notice dialog, with the ExitDialog flag set to
				// true, then stops the check instead of finishing it.
				AppLifeCycleManager.getInstance(this.context).postMessage(10009, 0, 0);
				LicenseDialogs.showCheckNoticeDialog(this.context, new ActionMessage(this.context,
						10004), new ExitDialog(this.context,
						LicenceChecker.getLicenceCode(), true));
				LicenceChecker.stopCheck(this.context);
				break;
			case 2:
				if (LicenceChecker.isNetworkAvailable(this.context)) {
					Log.i("LicenceParser",
							"onParserEnd ............................................... show current expired dialog");
					LicenseDialogs.showCurrentExpiredDialog(this.context, new ActionMessage(this.context,
							10000), new ExitDialog(this.context,
							LicenceChecker.getLicenceCode(), false));
				} else {
					Log.i("LicenceParser",
							"onParserEnd ............................................... show expired dialog");
					LicenseDialogs.showExpiredDialog(this.context, new ActionMessage(this.context,
							10000), new ExitDialog(this.context,
							LicenceChecker.getLicenceCode(), false));
				}
				// State 2 keeps the licence activated, posts 10005 and saves the stored result
				// again, then finishes the check.
				LicenceChecker.setActivated(this.context, true);
				AppLifeCycleManager.getInstance(this.context).postMessage(10005, 0, 0);
				LicenceChecker.saveResult(LicenceChecker.getSavedResult());

				LicenceChecker.finishCheck(this.context);

				break;
			}
		}
	}

	@Override
	public final void onNetworkErrorEnd() {
		Log.i("LicenceParserP", "onNetworkErrorEnd");
	}

}
