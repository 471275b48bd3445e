/*
 * Maps each object of the feed's more array to a title and a link; the title is also the row text.
 */
package app.video.core.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An entry of the "more" grid: a title and the link it opens. */
public class MoreItem {
    public String title;
    public String link;

    public MoreItem(JSONObject json) {
        title = json.optString("title");
        // A missing key reads as an empty string, so an entry without a link still builds.
        link = json.optString("link");
    }

    public static ArrayList<MoreItem> fromFeed(String feed) {
        ArrayList<MoreItem> items = new ArrayList<>();
        JSONArray array = Feed.array(feed, "more");
        for (int i = 0; i < array.length(); i++) {
            items.add(new MoreItem(array.optJSONObject(i)));
        }
        return items;
    }

    @Override
    public String toString() {
        return title;
    }
}
