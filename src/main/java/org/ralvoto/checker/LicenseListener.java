/*
 * Receives a license check outcome forwarded by LicenseCallback: allow, or error with an integer
 * code.
 */
package org.ralvoto.checker;

public interface LicenseListener {
    void allow();
    void error(int errorCode);
}
