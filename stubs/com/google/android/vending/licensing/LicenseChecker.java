// Stand-in for Google Play licensing (LVL), which no registry serves. Google Play is not there to
// ask, so the check never grants: it consults the device limiter and then refuses (561), or
// reports the limiter's server error (291), on the main thread.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class LicenseChecker {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LicenseChecker(Context context, t policy, String publicKey) {
        this.context = context;
    }

    /** Checks the licence. */
    public void a(final LicenseCheckerCallback callback, DeviceLimiter limiter) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final int reason = limiter.isDeviceAllowed(deviceId) == 291 ? 291 : 561;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(reason);
            }
        });
    }

    /** Ends the checker: a pending answer is dropped. */
    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
