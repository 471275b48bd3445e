/*
 * Opens a tapped more item's link with a view intent and leaves the choice of app to the system.
 */
package app.video.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.video.core.model.MoreItem;

/** The menu screen's "more" grid: tapping an item opens its link. */
public class MoreAdapter extends RowAdapter<MoreItem> {
    public MoreAdapter(List<MoreItem> items, Context context) {
        super(items, context);
    }

    @Override
    public void open(int position) {
        // position indexes shown. A link that nothing handles makes startActivity throw
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shown.get(position).link)));
    }
}
