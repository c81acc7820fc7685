/*
 * Reacts to licence check outcomes for an expiring licence. A valid result is saved, and state is
 * persisted only when LicenceChecker reports that it changed. The licensed flag is never set true
 * here. Failing outcomes (unknown, invalid, broken, error) clear the licence and write the flag
 * false, with unknown and invalid first showing a dialog.
 */
package mobi.ralvoto.licence.b.c;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;

public final class ExpiryStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void attach(Context context) {
        // attach must run before any callback, because context is null until then.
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
        // hasStateChanged guards saveState, so repeated valid checks with nothing new write no
        // state. The licensed flag is left as it was in both cases.
        if (LicenceChecker.hasStateChanged(this.context)) {
            LicenceChecker.saveState(this.context);
        }
    }

    @Override
    public final void handleInvalid(LicenceResult result) {
        // Shares the evaluation-style invalid dialog with EvaluationStateHandler, not the plain
        // one.
        LicenseDialogs.showEvaluationInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.message, true));
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleBroken(LicenceResult result) {
        // Builds the exit dialog from result.detail, where handleInvalid uses result.message.
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.detail, true);
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleError(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        // Same steps as handleBroken, so both outcomes leave the licence cleared and unlicensed.
        new ExitDialog(this.context, result.detail, true);
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }
}
