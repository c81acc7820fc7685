// Stand-in for Google Play licensing (LVL), which no registry serves: the obfuscator; it keeps nothing.
package com.google.android.vending.licensing;

public class AESObfuscator {
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
