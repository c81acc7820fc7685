/*
 * Runs a license check on a background thread. The caller sets a public key and optionally a
 * listener, then calls startCheck, which executes the task. doInBackground builds the
 * LicenseChecker and ServerLicensePolicy on first use, and results flow back through
 * LicenseCallback to the listener. The static helpers record in preferences, under a key built
 * from the package name, whether a check has been done.
 */
package org.ralvoto.checker;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.DeviceLimiter;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.t;

import org.ralvoto.uihelper.util.PrefUtil;

public final class LicenseCheckTask extends AsyncTask {
    /**
     * The key is "check" plus the package name, e.g. "checkcom.example.app"; a key never written
     * reads as false.
     */
    public static boolean isChecked(Context ctx) {
        String sp_key = "check" + ctx.getPackageName();
        return PrefUtil.getBoolean2(ctx, sp_key, false);
    }

    public static void markChecked(Context ctx) {
        String sp_key = "check" + ctx.getPackageName();
        PrefUtil.putBoolean(ctx, sp_key, true);
    }
    // Obfuscator salt; set the app's own random bytes here
    private static final byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0};
    /**
     * Built on first doInBackground, reused while set, and dropped by stop.
     */
    private LicenseChecker checker = null;
    private LicenseCheckerCallback callback = null;
    private Context context = null;
    /**
     * Package-private so LicenseCallback can read it when a result arrives; while null, results
     * are discarded.
     */
    LicenseListener listener = null;
    private DeviceLimiter policy = null;
    private String publicKey = null;

    public LicenseCheckTask(Context context) {
        this.callback = new LicenseCallback(this);
        this.context = context;
    }

    /**
     * Does nothing until setPublicKey has given a non-null key; an AsyncTask instance can execute
     * only once, so a second successful call on the same task throws IllegalStateException.
     */
    public final void startCheck() {
        if (this.callback != null && this.publicKey != null) {
            execute(new String[0]);
        }

    }

    public final void setPublicKey(String s) {
        publicKey = s;
    }

    public final void setListener(LicenseListener licenselistener) {
        listener = licenselistener;
    }

    /**
     * Calls a() on the checker and clears the field, so a later doInBackground builds a new one;
     * with no checker it does nothing.
     */
    public final void stop() {
        if (checker != null) {
            checker.a();
            checker = null;
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // The device's ANDROID_ID, with the salt and package name, feeds the object that is passed
        // to the checker's constructor.
        String udid = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (checker == null) {
            checker = new LicenseChecker(context,
                    new t(context, new AESObfuscator(salt,
                            context.getPackageName(), udid)), publicKey);
        }
        if (policy == null) {
            policy = new ServerLicensePolicy(context);
        }
        // Starts the check with this task's callback and the server policy; the returned 0 is not
        // read anywhere in this class.
        checker.a(callback, policy);
        return 0;
    }
}
