/*
 * Relays license check results to the LicenseListener of the owning LicenseCheckTask, dropping
 * them when no listener is set; both error callbacks end in the listener's error method.
 */
package org.ralvoto.checker;

import com.google.android.vending.licensing.LicenseCheckerCallback;

final class LicenseCallback implements LicenseCheckerCallback {
    final LicenseCheckTask owner;

    LicenseCallback(LicenseCheckTask licensecheckmanager) {
        owner = licensecheckmanager;
    }

    @Override
    public final void a() {
        if (owner.listener != null) {
            owner.listener.allow();
        }
    }

    @Override
    public final void a(int errorCode) {
        if (owner.listener != null) {
            owner.listener.error(errorCode);
        }
    }

    @Override
    public final void b(int errorCode) {
        // Delegates to a(int), so both error entry points reach the listener the same way.
        a(errorCode);
    }
}
