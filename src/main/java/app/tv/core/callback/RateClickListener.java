/*
 * Starts a view intent for the running app's store listing, through the context given at
 * construction.
 */
package app.tv.core.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The rate dialog's positive button: opens the app's store page. */
public class RateClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getPackageName supplies the id, so the link follows the installed app's own package.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
