/*
 * Keeps the activity that shows the dialog so that Yes can finish it.
 */
package app.video.core.callback;

import android.app.Activity;
import android.content.DialogInterface;

/** The exit dialog's Yes: closes every screen of the app. */
public class ExitYesListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ExitYesListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        activity.finishAffinity();
    }
}
