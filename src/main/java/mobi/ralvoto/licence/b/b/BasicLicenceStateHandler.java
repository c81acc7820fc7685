/*
 * Reacts to each outcome of a licence check by either keeping the result or tearing the licence
 * down. The four failing callbacks (unknown, invalid, broken, error) all end with clearLicence
 * followed by setLicensed false on the stored context. Unknown and invalid show a dialog before
 * that. A valid result is only saved, and the licensed flag keeps whatever value it had.
 */
package mobi.ralvoto.licence.b.b;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;

public final class BasicLicenceStateHandler implements LicenceStateHandler {
    /**
     * Holds the application context taken in attach, so the handler does not keep a reference to a
     * shorter-lived context.
     */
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
        // Unlike the full-licence handler, this neither dismisses dialogs nor sets the licensed
        // flag.
        LicenceChecker.saveResult(result);
    }

    @Override
    public final void handleInvalid(LicenceResult result) {
        LicenseDialogs.showInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.message, true));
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
        // Same steps as handleBroken, so the two outcomes currently leave identical state behind.
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.detail, true);
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }
}
