package app.video.core.callback;

import android.content.Context;

public class MoreErrorListener extends FeedErrorListener {
    public MoreErrorListener(Context context) {
        super(context);
    }
}
