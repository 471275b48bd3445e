// Stand-in for the Audience Network ad SDK, which is not served here: only the members this app
// calls. No ad server is reachable, so every load reports an error to its listener.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
