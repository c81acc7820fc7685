/*
 * Reacts to licence check outcomes for an evaluation licence. A valid result is always saved. Only
 * while LicenceChecker reports the licence as not activated does it also tell the user the plan
 * name and expiry time, set the licensed flag true and persist state. Failing outcomes clear the
 * licence and write the flag false, with unknown and invalid showing a dialog first. The invalid
 * dialog is the evaluation variant of the one the basic and full handlers use.
 */
package mobi.ralvoto.licence.b.c;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;

public final class EvaluationStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void attach(Context context) {
        // attach must run first, because every callback uses this.context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleUnknown() {
        LicenseDialogs.showErrorDialog(this.context, new ActionMessage(this.context, 10004), new ActionMessage(this.context, 10003));
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleValid(LicenceResult result) {
        LicenceChecker.saveResult(result);
        // Everything in this branch runs only while isActivated is false. This covers the
        // message, the licensed flag and saveState. Otherwise a valid check just stores the
        // result.
        if (!LicenceChecker.isActivated()) {
            // The description format gets two arguments, the plan name first and then the
            // formatted expiry time. Its first two format specifiers must accept them in that
            // order.
            String descFormat = LicenceChecker.getResources(this.context).getString(R.string.license_desc_valid_evalution);
            Date expiryDate = LicenceChecker.getExpiryDate();
            // Formats the expiry with a four-digit year, two-digit month, day, hour (0–23), minute
            // and second. It uses the device's default time zone and locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String desc = String.format(descFormat, LicenceChecker.getPlanName(this.context), dateFormat.format(expiryDate));
            // Title and description both come from string resources of the same package. The
            // button uses the ok_button label.
            LicenseDialogs.show(this.context, LicenceChecker.getResources(this.context).getString(R.string.license_title_valid_evalution), desc, R.string.ok_button, null, 0, null);
            LicenceChecker.setLicensed(this.context, true);
            // saveState runs after setLicensed true, so this step writes the state only once the
            // flag has been set.
            LicenceChecker.saveState(this.context);
        }
    }

    @Override
    public final void handleInvalid(LicenceResult result) {
        // Uses showEvaluationInvalidDialog rather than the showInvalidDialog used by the basic and
        // full handlers.
        LicenseDialogs.showEvaluationInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.message, true));
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleBroken(LicenceResult result) {
        // The exit dialog text comes from result.detail, unlike handleInvalid, which uses
        // result.message.
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.detail, true);
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleError(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.detail, true);
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }
}
