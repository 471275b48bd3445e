// Stand-in for the Audience Network ad SDK, which is not served here: only the members this app
// calls. No ad server is reachable, so every load reports an error to its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports onError at once instead of requesting an ad. The SDK calls its listener back
        // later.
        listener.onError(this, new AdError());
    }

    /** Lets go of the listener, and with it the screen. */
    public void destroy() {
        listener = null;
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing, as nothing was loaded. */
    public boolean show() {
        return false;
    }
}
