/*
 * Handles each parsed status for a licence in the valid state, and for any unrecognised state
 * code. A valid result is saved and posts 10006 while not activated, and the check finishes only
 * with a network. An invalid result is saved; online it posts 10005, may show an expired dialog
 * and reset the licence, then finishes; offline it only posts 10009. Unknown, broken and error
 * results clear the licence and mark it not activated.
 */
package mobi.ralvoto.licence.parser.handlers;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.AppLifeCycleManager;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;
import mobi.ralvoto.licence.parser.LicenceStateHandler;

public final class ValidStateHandler implements LicenceStateHandler {
	private Context context = null;

	@Override
	public final void attach(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public final void handleUnknown() {
		LicenseDialogs.showNoticeDialog(
				this.context,
				new ActionMessage(this.context, 10004),
				new ActionMessage(this.context, 10003));

		LicenceChecker.clearLicence();
		LicenceChecker.setActivated(this.context, false);
	}

	@Override
	public final void handleValid(LicenceResult result) {
		LicenceChecker.saveResult(result);

		// No method here sets the activated flag, so 10006 is posted on every valid result until
		// something else activates the licence.
		if (!LicenceChecker.isActivated()) {
			AppLifeCycleManager.getInstance(this.context).postMessage(10006, 0, 0);
		}

		// Offline the check is left unfinished, even though the result is already saved.
		if (LicenceChecker.isNetworkAvailable(this.context)) {
			LicenceChecker.finishCheck(this.context);
		}
	}

	@Override
	public final void handleInvalid(LicenceResult result) {
		LicenceChecker.saveResult(result);

		if (LicenceChecker.isNetworkAvailable(this.context)) {
			AppLifeCycleManager.getInstance(this.context).postMessage(10005, 0, 0);

			// shouldShowDialog gates both the dialog and the licence reset; finishCheck runs
			// either way while online.
			if (LicenceChecker.shouldShowDialog(this.context)) {
				LicenseDialogs.showCurrentExpiredDialog(this.context,
						new ActionMessage(this.context, 10000),
								new ExitDialog(this.context, result.message, false));

				LicenceChecker.resetLicence(this.context);
			}

			LicenceChecker.finishCheck(this.context);
		} else {
			// Offline, the only step after saving is posting 10009; the check is not finished.
			AppLifeCycleManager.getInstance(this.context).postMessage(10009, 0, 0);
		}
	}

	@Override
	public final void handleBroken(LicenceResult result) {
		Context ctx = this.context;
		new ActionMessage(ctx, 10004);
		new ExitDialog(ctx, result.detail, true);

		// Clearing and deactivating means the next valid result posts 10006 again.
		LicenceChecker.clearLicence();
		LicenceChecker.setActivated(this.context, false);
	}

	@Override
	public final void handleError(LicenceResult result) {
		Context ctx = this.context;
		new ActionMessage(ctx, 10004);
		new ExitDialog(ctx, result.detail, true);

		LicenceChecker.clearLicence();
		LicenceChecker.setActivated(this.context, false);
	}
}
