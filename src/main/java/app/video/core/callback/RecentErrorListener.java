package app.video.core.callback;

import android.content.Context;

public class RecentErrorListener extends FeedErrorListener {
    public RecentErrorListener(Context context) {
        super(context);
    }
}
