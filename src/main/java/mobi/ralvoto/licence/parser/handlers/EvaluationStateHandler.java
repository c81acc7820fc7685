/*
 * Handles each parsed status for a licence in the evaluation state. A valid result is always
 * saved, but only the first one while not activated shows a dialog, posts 10006, sets the
 * activated flag and finishes the check. An invalid result posts 10005, shows an expired dialog
 * chosen by connectivity, resets the licence, saves the result, marks it activated and finishes.
 * Unknown, broken and error results clear the licence and mark it not activated; of these, only
 * unknown calls LicenseDialogs.
 */
package mobi.ralvoto.licence.parser.handlers;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.AppLifeCycleManager;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;
import mobi.ralvoto.licence.parser.LicenceStateHandler;

public final class EvaluationStateHandler implements LicenceStateHandler {
	private Context context = null;

	@Override
	public final void attach(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public final void handleUnknown() {
		// The notice dialog offers actions 10004 and 10003. Clearing the licence afterwards sends
		// the next valid result back through the first-activation branch of handleValid.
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

		// The result is saved above whatever happens; this branch runs once, because
		// setActivated(true) at its end skips it on later valid results.
		if (!LicenceChecker.isActivated()) {
			AppLifeCycleManager.getInstance(this.context).postMessage(10006, 0, 0);

			// Stays 0 unless the licence is time-limited, where it becomes the get-valid button's
			// string id.
			int bId = 0;

			Context ctx = this.context;
			String desc;
			String title;
			Date expiryDate = LicenceChecker.getExpiryDate();
			// an expiry before 2113 marks a time-limited licence
			if (expiryDate.before(new Date(213, 0, 1))) {
				// Uses the default locale and time zone, e.g. "2030-05-01 09:30:00"; the plan name
				// fills the first format slot and this date the second.
				String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(expiryDate);

				desc = String
						.format(LicenceChecker.getResources(ctx).getString(
								R.string.license_desc_valid_evalution), LicenceChecker
								.getPlanName(ctx), date);

				title = LicenceChecker
						.getResources(ctx)
						.getString(R.string.license_title_valid_evalution);
				bId = R.string.license_button_get_valid;
			} else {
				desc = String.format(
						LicenceChecker
								.getResources(ctx)
								.getString(R.string.license_desc_valid),
						LicenceChecker.getPlanName(ctx));
				title = LicenceChecker
						.getResources(ctx)
						.getString(R.string.license_title_valid);
			}

			LicenseDialogs.show(
					ctx,
					title,
					desc,
					R.string.ok_button,
					null,
					bId,
					new ExitDialog(this.context, LicenceChecker
							.getLicenceCode(), false));

			// Activated is set before finishCheck, so the next valid result only saves.
			LicenceChecker.setActivated(this.context, true);

			LicenceChecker.finishCheck(this.context);
		}
	}

	@Override
	public final void handleInvalid(LicenceResult result) {
		AppLifeCycleManager.getInstance(this.context).postMessage(10005, 0, 0);

		if (LicenceChecker.isNetworkAvailable(this.context)) {
			LicenseDialogs
					.showCurrentExpiredDialog(
							this.context,
							new ActionMessage(this.context, 10000),
							new ExitDialog(this.context, result.message, false));
		} else {
			LicenseDialogs
					.showExpiredDialog(
							this.context,
							new ActionMessage(this.context, 10000),
							new ExitDialog(this.context, result.message, false));
		}

		// The licence is reset before saving, so the stored result is this invalid one, still
		// marked activated.
		LicenceChecker.resetLicence(this.context);
		LicenceChecker.saveResult(result);
		LicenceChecker.setActivated(this.context, true);

		LicenceChecker.finishCheck(this.context);
	}

	@Override
	public final void handleBroken(LicenceResult result) {
		Context ctx = this.context;
		new ActionMessage(ctx, 10004);
		new ExitDialog(ctx, result.detail, true);

		// Broken and error share this body, and the not-activated flag sends a later valid result
		// through the dialog branch of handleValid.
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
