/*
 * Reacts to each outcome of a licence check for a full licence. It is the one handler in this
 * document whose valid path dismisses the licence dialogs and then marks the app licensed. Every
 * failing callback (unknown, invalid, broken, error) clears the licence and writes the licensed
 * flag false, with unknown and invalid first showing a dialog. All calls pass the application
 * context that attach stored.
 */
package mobi.ralvoto.licence.b.b;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;

public final class FullLicenceStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void attach(Context context) {
        // attach must run before any callback, since every callback passes this.context on and it
        // stays null until then.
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
        // Dismissal comes first and setLicensed true comes last, so the licensed flag is written
        // only after the result has been saved.
        LicenseDialogs.dismiss(this.context);
        LicenceChecker.saveResult(result);
        LicenceChecker.setLicensed(this.context, true);
    }

    @Override
    public final void handleInvalid(LicenceResult result) {
        // The exit dialog is built from result.message, while broken and error use result.detail.
        LicenseDialogs.showInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.message, true));
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleBroken(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.detail, true);
        // Clearing the licence before writing the flag matches the order in every failing callback
        // here.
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
