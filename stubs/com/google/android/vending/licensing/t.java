// Stand-in for Google Play licensing (LVL), which no registry serves: the policy class `t`; it keeps nothing.
package com.google.android.vending.licensing;

import android.content.Context;

public class t {
    public t(Context context, AESObfuscator obfuscator) {
    }
}
