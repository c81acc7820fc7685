package mobi.ralvoto.licence.b.c;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.R;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.c.LicenceChecker;
import mobi.ralvoto.licence.c.LicenceResult;

/**
 * Evaluation handler. A valid result is always stored, and the first time it also shows a message
 * with the evaluation period and expiry date.
 */
public final class EvaluationStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void init(Context context) {
        // init must run first, because every callback uses this.context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onCheckError() {
        LicenseDialogs.showErrorDialog(this.context, new ActionMessage(this.context, 10004), new ActionMessage(this.context, 10003));
        LicenceChecker.clearResult();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void onLicenceValid(LicenceResult result) {
        LicenceChecker.setResult(result);
        // Everything in this branch runs only while isEvaluationNotified is false. This covers the
        // message, the licensed flag and saveState. Otherwise a valid check just stores the
        // result.
        if (!LicenceChecker.isEvaluationNotified()) {
            String descFormat = LicenceChecker.getResources(this.context).getString(R.string.license_desc_valid_evalution);
            Date expiryDate = LicenceChecker.getExpiryDate();
            // HH gives 24-hour time. The pattern is applied with the device's default locale and
            // time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Argument order is period first, then the formatted date. It must match the
            // placeholder order in the license_desc_valid_evalution string.
            String desc = String.format(descFormat, LicenceChecker.getEvaluationPeriod(this.context), dateFormat.format(expiryDate));
            LicenseDialogs.showMessageDialog(this.context, LicenceChecker.getResources(this.context).getString(R.string.license_title_valid_evalution), desc, R.string.ok_button, null, 0, null);
            LicenceChecker.setLicensed(this.context, true);
            LicenceChecker.saveState(this.context);
        }
    }

    @Override
    public final void onLicenceInvalid(LicenceResult result) {
        // Uses the evaluation variant of the invalid dialog rather than showInvalidDialog.
        LicenseDialogs.showEvaluationInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.invalidReason, true));
        LicenceChecker.clearResult();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void onLicenceDenied(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.denialReason, true);
        LicenceChecker.clearResult();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void onLicenceRejected(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.denialReason, true);
        LicenceChecker.clearResult();
        LicenceChecker.setLicensed(this.context, false);
    }
}
