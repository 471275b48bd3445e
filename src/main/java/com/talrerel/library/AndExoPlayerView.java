/*
 * A thin VideoView subclass whose setSource points it at a URL and starts playback in one call.
 */
package com.talrerel.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The player view: plays the video at a URL with the framework's VideoView. */
public class AndExoPlayerView extends VideoView {
    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(String url) {
        setVideoURI(Uri.parse(url));
        start();
    }
}
