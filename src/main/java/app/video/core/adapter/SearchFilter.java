/*
 * Android's Filter runs performFiltering on a worker thread and publishResults on the main thread,
 * where the adapter's shown list is swapped and redrawn.
 */
package app.video.core.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.model.VideoItem;

/** Shows the adapter's videos whose titles hold the query, whatever the case. */
public class SearchFilter extends Filter {
    private final VideoAdapter adapter;

    public SearchFilter(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        // Both sides are lowercased. An empty query is contained in every title, so it restores
        // the full list.
        String wanted = query.toString().toLowerCase();
        List<VideoItem> matches = new ArrayList<>();
        // Scans items, the unfiltered list, so each query starts from all videos.
        for (VideoItem video : adapter.items) {
            if (video.title.toLowerCase().contains(wanted)) {
                matches.add(video);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence query, FilterResults results) {
        adapter.shown = (List<VideoItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
