/*
 * Decides whether a device is allowed by asking a remote licence service, sending the device ID
 * and app signature along with the string it is given.
 */
package org.ralvoto.checker;

import android.content.Context;

import com.google.android.vending.licensing.DeviceLimiter;

import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.client.LicenceClient;
import mobi.ralvoto.licence.client.LicenceResult;

public final class ServerLicensePolicy implements DeviceLimiter {
    private Context context = null;

    public ServerLicensePolicy(Context context) {
        this.context = context;
    }

    @Override
    public final int isDeviceAllowed(String paramString) {
        String deviceId = LicenceChecker.getDeviceId(this.context);
        String sign = LicenceChecker.getSignature(this.context);
        LicenceResult result = LicenceClient.request(this.context, deviceId, sign, paramString);

        // A code of 200 with content starting "valid" yields 256, any other 200 yields 561, and
        // any other code yields 291; content is read only when the code is 200.
        return result.code == 200 ? (result.content.startsWith("valid") ? 256 : 561) : 291;
    }
}
