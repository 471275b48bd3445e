/*
 * Shared base of the error listeners; the subclasses only choose which constructor to call.
 */
package app.video.core.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the request's loading dialog, if it has one, and tells the user that the feed could not
 * be loaded.
 */
public class FeedErrorListener implements Response.ErrorListener {
    private final Context context;
    private final ProgressDialog progressDialog;

    public FeedErrorListener(Context context) {
        // A null dialog marks a request with nothing to dismiss.
        this(context, null);
    }

    public FeedErrorListener(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every VolleyError gets the same handling, because the error itself is not inspected.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(context, "Gagal memuat data, periksa koneksi internet", Toast.LENGTH_SHORT).show();
    }
}
