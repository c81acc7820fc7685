package mobi.ralvoto.licence.b.d;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.c.LicenceChecker;
import mobi.ralvoto.licence.c.LicenceResult;

/**
 * In this state a valid result is ignored completely. Nothing is stored and the licensed flag
 * keeps its value. All other outcomes clear the result and set the flag to false.
 */
public final class DisabledStateHandler implements LicenceStateHandler {
    private Context context = null;

    @Override
    public final void init(Context context) {
        // init must run before any callback, because context is null until then.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onCheckError() {
        LicenseDialogs.showErrorDialog(this.context, new ActionMessage(this.context, 10004), new ActionMessage(this.context, 10003));
        LicenceChecker.clearResult();
        LicenceChecker.setLicensed(this.context, false);
    }

    /**
     * No action here: the stored result and the licensed flag stay as they were.
     */
    @Override
    public final void onLicenceValid(LicenceResult result) {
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
