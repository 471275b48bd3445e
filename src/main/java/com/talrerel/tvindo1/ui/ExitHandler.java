/*
 * Both back handlers share show, which does nothing unless an ad object exists and has finished
 * loading.
 */
package com.talrerel.tvindo1.ui;

import com.facebook.ads.InterstitialAd;

/** Runs before the player screen finishes on back: shows its interstitial when one is loaded. */
public class ExitHandler {
    public static void handle() {
        show(PlayerActivity.interstitialAd);
    }

    static void show(InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
