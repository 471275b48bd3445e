/*
 * Parses the more entries from a feed response, attaches a new MoreAdapter over the menu screen's
 * moreItems and closes the loading dialog.
 */
package app.video.core.callback;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.talrerel.tvindo1.ui.MenuActivity;

import app.video.core.adapter.MoreAdapter;
import app.video.core.model.MoreItem;

/** Fills the menu screen's "more" grid with the feed's more items. */
public class MoreResponseListener implements Response.Listener<String> {
    private final MenuActivity activity;
    private final ProgressDialog progressDialog;

    public MoreResponseListener(MenuActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // Entries are appended to moreItems, so the list grows with each response.
        activity.moreItems.addAll(MoreItem.fromFeed(response));
        activity.moreAdapter = new MoreAdapter(activity.moreItems, activity);
        activity.moreRecyclerView.setAdapter(activity.moreAdapter);
        // Dismissing last keeps the dialog up until the grid has its adapter.
        progressDialog.dismiss();
    }
}
