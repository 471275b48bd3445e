package app.video.core.callback;

import android.content.Context;

public class NewRecentErrorListener extends FeedErrorListener {
    public NewRecentErrorListener(Context context) {
        super(context);
    }
}
