/*
 * Refreshes a static list in place instead of building a new adapter, then tells the existing
 * search adapter to redraw.
 */
package app.video.core.callback;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.talrerel.tvindo1.ui.MenuActivity;

import app.video.core.adapter.SearchAdapter;
import app.video.core.model.Video;

/** Fills SearchAdapter.videoList, the list that the menu screen's search looks in, with the feed's videos. */
public class RecentResponseListener implements Response.Listener<String> {
    private final MenuActivity activity;
    private final ProgressDialog progressDialog;

    public RecentResponseListener(MenuActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // Clearing first makes a repeated response replace the list instead of appending to it.
        SearchAdapter.videoList.clear();
        SearchAdapter.videoList.addAll(Video.fromFeed(response, null));
        // searchAdapter must already exist when the response arrives.
        activity.searchAdapter.notifyDataSetChanged();
        progressDialog.dismiss();
    }
}
