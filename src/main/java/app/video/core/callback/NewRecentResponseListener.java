/*
 * Puts every feed video, unfiltered, into the menu screen's recentItems and attaches a
 * RecentAdapter over that same list.
 */
package app.video.core.callback;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.talrerel.tvindo1.ui.MenuActivity;

import app.video.core.adapter.RecentAdapter;
import app.video.core.model.Video;

/** Fills the menu screen's recent grid with the feed's videos. */
public class NewRecentResponseListener implements Response.Listener<String> {
    private final MenuActivity activity;
    private final ProgressDialog progressDialog;

    public NewRecentResponseListener(MenuActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // A null category makes Video.fromFeed keep all videos; addAll appends to whatever
        // recentItems already holds.
        activity.recentItems.addAll(Video.fromFeed(response, null));
        activity.recentAdapter = new RecentAdapter(activity.recentItems, activity);
        activity.recentRecyclerView.setAdapter(activity.recentAdapter);
        // The dialog closes only after the grid is wired up.
        progressDialog.dismiss();
    }
}
