/*
 * Delegates to ExitHandler.show with the category screen's static interstitial, which may be null.
 */
package com.talrerel.tvindo1.ui;

/** Runs before the category screen finishes on back: shows its interstitial when one is loaded. */
public class BackPressHandler {
    public static void handle() {
        ExitHandler.show(DetailCategoriAcitvity.interstitialAd);
    }
}
