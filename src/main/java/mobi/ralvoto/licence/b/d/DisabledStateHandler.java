/*
 * Reacts to licence check outcomes while the licence is in the disabled state. A valid result
 * changes nothing. The other four outcomes clear the licence and write the licensed flag false on
 * the stored application context, with unknown and invalid first showing a dialog.
 */
package mobi.ralvoto.licence.b.d;

import android.content.Context;

import mobi.ralvoto.licence.ActionMessage;
import mobi.ralvoto.licence.ExitDialog;
import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.parser.LicenceStateHandler;
import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;

public final class DisabledStateHandler implements LicenceStateHandler {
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
    }

    @Override
    public final void handleInvalid(LicenceResult result) {
        // The exit dialog text is taken from result.message.
        LicenseDialogs.showInvalidDialog(this.context, new ActionMessage(this.context, 10004), new ExitDialog(this.context, result.message, true));
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleBroken(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        // Broken and error build their exit dialog from result.detail instead.
        new ExitDialog(this.context, result.detail, true);
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }

    @Override
    public final void handleError(LicenceResult result) {
        new ActionMessage(this.context, 10004);
        new ExitDialog(this.context, result.detail, true);
        // The order is the same as in every failing callback: clear the licence, then set the flag
        // false.
        LicenceChecker.clearLicence();
        LicenceChecker.setLicensed(this.context, false);
    }
}
