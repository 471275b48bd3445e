/*
 * Dismisses the dialog and nothing else, so the screen and the app stay as they were.
 */
package app.video.core.callback;

import android.app.Activity;
import android.content.DialogInterface;

/** The exit dialog's No: closes the dialog and stays. */
public class ExitNoListener implements DialogInterface.OnClickListener {
    public ExitNoListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
