// Stand-in for the StartApp ad SDK, which is not served here: only the members this app calls. No ad
// server is reachable, so no ad shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    /** Shows nothing and answers false: no ad could be had. */
    public static boolean showAd(Context context) {
        return false;
    }

    /**
     * Empty here; the SDK disables its splash.
     */
    public static void disableSplash() {
    }
}
