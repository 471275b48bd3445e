/*
 * Closes whichever dialog it is attached to and does nothing else; the which argument is ignored,
 * so any button behaves the same.
 */
package app.tv.core.callback;

import android.content.Context;
import android.content.DialogInterface;

/** The rate dialog's negative button: closes the dialog. */
public class LaterClickListener implements DialogInterface.OnClickListener {
    public LaterClickListener(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
