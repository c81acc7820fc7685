// Stand-in for the maker's licence server, which can't be had. It sends nothing over the network
// and knows no licensed device, so every request is answered "invalid": it always refuses.
package mobi.ralvoto.licence.client;

import android.content.Context;

public final class LicenceClient {
    public static LicenceResult request(Context context, String deviceId, String sign, String userId) {
        return new LicenceResult(200, "invalid");
    }
}
