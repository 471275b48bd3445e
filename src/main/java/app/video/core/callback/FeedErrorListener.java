package app.video.core.callback;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Tells the user that the feed could not be loaded. */
public class FeedErrorListener implements Response.ErrorListener {
    private final Context context;

    public FeedErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Gagal memuat data, periksa koneksi internet", Toast.LENGTH_SHORT).show();
    }
}
