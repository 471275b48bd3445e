/*
 * Closes the given loading dialog and toasts a failed load.
 */
package app.video.core.callback;

import android.app.ProgressDialog;
import android.content.Context;

public class DetailErrorListener extends FeedErrorListener {
    public DetailErrorListener(Context context, ProgressDialog progressDialog) {
        super(context, progressDialog);
    }
}
