/*
 * Parses feed text handed over by LoadTask and copies the fields of its settings object into
 * SplashActivity's static fields.
 */
package app.tv.core.callback;

import com.talrerel.tvindo1.ui.SplashActivity;

import org.json.JSONObject;

import app.video.core.model.Feed;

/**
 * Writes the feed's settings into SplashActivity's statics. A key that the feed lacks keeps its
 * value.
 */
public class SplashLoadListener {
    public SplashLoadListener(SplashActivity activity) {
    }

    public void onLoaded(String feed) {
        // Feed.object turns malformed text into an empty object, so bad input ends at the null
        // check below instead of throwing.
        JSONObject settings = Feed.object(feed).optJSONObject("settings");
        if (settings == null) {
            return;
        }
        // Each optString falls back to the current static, so a feed whose settings are {"update":
        // "1"} changes only updateFlag.
        SplashActivity.bannerPlacementId = settings.optString("appid", SplashActivity.bannerPlacementId);
        SplashActivity.interstitialPlacementId = settings.optString("banner", SplashActivity.interstitialPlacementId);
        SplashActivity.updateFlag = settings.optString("update", SplashActivity.updateFlag);
        SplashActivity.linkUrl = settings.optString("link", SplashActivity.linkUrl);
        SplashActivity.rateEnabled = settings.optString("rate", SplashActivity.rateEnabled);
        SplashActivity.rateMessage = settings.optString("rate_message", SplashActivity.rateMessage);
    }
}
