package mobi.ralvoto.licence.b.b;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.c.LicenceChecker;
import mobi.ralvoto.licence.c.LicenceResult;

/**
 * Same as the full handler except on a valid result, which is only stored. The licensed flag is
 * left unchanged and no dialog is closed.
 */
public final class BasicLicenceStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void init(Context context) {
        // init must run before any callback, because context is null until then.
        this.context = context.getApplicationContext();
    }
    
    @Override
    public final void onCheckError() {
        LicenseDialogs.showErrorDialog(this.context, new ActionMessage(this.context, 10004), new ActionMessage(this.context, 10003));
        // The error, invalid, denied and rejected outcomes all clear the stored result and set the
        // licensed flag to false.
        LicenceChecker.clearResult();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void onLicenceValid(LicenceResult result) {
        LicenceChecker.setResult(result);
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
