/*
 * Turns the licence check result for the application into either a first-time success dialog or a
 * failure dialog. Both paths stop the running checker. The failure path also posts a lifecycle
 * message and builds a two-button dialog: one button posts a further message, the other opens the
 * store page for this package.
 */
package mobi.ralvoto.notifications;

import android.content.Context;
import android.util.Log;
import android.view.View;

import mobi.ralvoto.licence.LicenseDialogs;
import mobi.ralvoto.licence.AppLifeCycleManager;
import mobi.ralvoto.licence.check.LicenceChecker;

import org.ralvoto.checker.LicenseCheckTask;
import org.ralvoto.checker.LicenseListener;

/**
 * Keeps only the application, so every reaction goes through its checker, handler and retry
 * counter.
 */
final class CheckerCallback implements LicenseListener {
    final NotificationApp app;

    CheckerCallback(NotificationApp app) {
        this.app = app;
    }

    @Override
    public final void allow() {

        app.stopLicenseChecker();
        // The dialog appears only on the first success. markChecked is written before show, so a
        // later allow finds the flag set, and startLicenseChecker then skips its work.
        if (!LicenseCheckTask.isChecked(app.getApplicationContext())) {
            LicenseCheckTask
                    .markChecked(app.getApplicationContext());
            LicenseDialogs.show(app.getApplicationContext());
        }

    }

    @Override
    public final void error(final int reason) {
        Log.i("dontAllow", app.getPackageName() + " reason:" + reason
                + " retryCount:" + app.retryCount);
        // retry after five minutes while the retry budget allows it
        if ((reason == 291)
                && (app.retryCount < 0)) {
            app.retryCount++;
            app.handler.postDelayed(new RetryRunnable(this), 300000L);

        } else {
            // Failure path: the checker is stopped first, so no further result arrives while the
            // dialog is showing.
            app.stopLicenseChecker();
            Context context = app.getApplicationContext();
            AppLifeCycleManager.getInstance(app.getApplicationContext()).postMessage(10009, 0, 0);
            View.OnClickListener supportOnClickListener = new SupportClickListener(this);
            View.OnClickListener marketOnClickListener = new MarketClickListener(this, context);
            // The localized context supplies both the title and the message template, and the
            // template's placeholder is filled with the package label through String.format.
            Context localizedContext = LicenceChecker
                    .getLocalizedContext(context);
            String message = String.format(localizedContext.getString(
                    R.string.license_desc_genuine_validation_failed),
                    LicenceChecker.getPackageLabel(context));
            LicenseDialogs.show(context, LicenceChecker
                    .getLocalizedContext(context).getString(
                            R.string.license_title_genuine_validation_failed),
                    message, R.string.cancel_button, supportOnClickListener,
                    R.string.license_button_right_googleplay,
                    marketOnClickListener);

        }
    }
}
