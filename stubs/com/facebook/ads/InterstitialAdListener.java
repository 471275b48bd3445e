// Stand-in for the Audience Network ad SDK, which is not served here: only the members this app
// calls. No ad server is reachable, so every load reports an error to its listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
