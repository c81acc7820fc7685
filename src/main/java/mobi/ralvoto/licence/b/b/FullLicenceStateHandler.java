package mobi.ralvoto.licence.b.b;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.c.LicenceChecker;
import mobi.ralvoto.licence.c.LicenceResult;

/**
 * Reacts to licence check outcomes. Only a valid result marks the app licensed; every other
 * outcome clears the stored result and sets the licensed flag to false.
 */
public final class FullLicenceStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void init(Context context) {
        // init must run before any callback, since every callback passes this.context on and it
        // stays null until then.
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
        // Licence dialogs are closed before the result is stored and the flag is set to true.
        LicenseDialogs.dismiss(this.context);
        LicenceChecker.setResult(result);
        LicenceChecker.setLicensed(this.context, true);
    }

    @Override
    public final void onLicenceInvalid(LicenceResult result) {
        LicenseDialogs.showInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.invalidReason, true));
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
