// Stand-in for the StartApp ad SDK, which is not served here: only the members this app calls. No ad
// server is reachable, so no ad shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * Empty here; the SDK initializes itself.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
