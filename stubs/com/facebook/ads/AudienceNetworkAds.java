// Stand-in for the Audience Network ad SDK, which is not served here: only the members this app
// calls. No ad server is reachable, so every load reports an error to its listener.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Empty here, whereas the SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
