// Stand-in for Google Play licensing (LVL), which no registry serves: the device limiter a check consults.
package com.google.android.vending.licensing;

public interface DeviceLimiter {
    int isDeviceAllowed(String userId);
}
