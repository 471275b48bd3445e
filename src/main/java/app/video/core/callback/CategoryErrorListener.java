/*
 * Toasts a failed category load; there is no loading dialog to close.
 */
package app.video.core.callback;

import android.content.Context;

public class CategoryErrorListener extends FeedErrorListener {
    public CategoryErrorListener(Context context) {
        super(context);
    }
}
