/*
 * Adds nothing to FeedErrorListener: it closes the given dialog and shows the failure toast.
 */
package app.video.core.callback;

import android.app.ProgressDialog;
import android.content.Context;

public class NewRecentErrorListener extends FeedErrorListener {
    public NewRecentErrorListener(Context context, ProgressDialog progressDialog) {
        super(context, progressDialog);
    }
}
