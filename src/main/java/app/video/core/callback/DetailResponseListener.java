/*
 * Keeps the feed's videos of the category named in the screen's intent, installs a
 * CategoryVideoAdapter over them and closes the loading dialog.
 */
package app.video.core.callback;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.talrerel.tvindo1.ui.DetailCategoriAcitvity;

import app.video.core.adapter.CategoryVideoAdapter;
import app.video.core.model.Video;

/** Fills the category screen's list with the feed's videos of the category in its intent. */
public class DetailResponseListener implements Response.Listener<String> {
    private final DetailCategoriAcitvity activity;
    private final ProgressDialog progressDialog;

    public DetailResponseListener(DetailCategoriAcitvity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // With no "category" extra, getStringExtra returns null, and Video.fromFeed then keeps
        // every video.
        activity.items.addAll(Video.fromFeed(response, activity.getIntent().getStringExtra("category")));
        activity.adapter = new CategoryVideoAdapter(activity.items, activity);
        activity.recyclerView.setAdapter(activity.adapter);
        // The dialog closes only after the list has its adapter.
        progressDialog.dismiss();
    }
}
