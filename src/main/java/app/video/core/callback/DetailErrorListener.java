package app.video.core.callback;

import android.content.Context;

public class DetailErrorListener extends FeedErrorListener {
    public DetailErrorListener(Context context) {
        super(context);
    }
}
