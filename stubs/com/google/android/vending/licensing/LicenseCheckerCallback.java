// Stand-in for Google Play licensing (LVL), which no registry serves: the callback under the names its callers use.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    /** The licence is granted. */
    void a();

    /** The licence is refused, with the reason. */
    void a(int reason);

    /** The check could not be made, with the error. */
    void b(int error);
}
