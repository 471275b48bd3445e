// Stand-in for the Audience Network ad SDK, which is not served here: only the members this app
// calls. No ad server is reachable, so every load reports an error to its listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view, since no ad ever loads. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls onError at once, before any request is made. The SDK loads over the network and
        // reports later.
        listener.onError(this, new AdError());
    }

    /** Lets go of the listener, and with it the screen. */
    public void destroy() {
        listener = null;
    }
}
