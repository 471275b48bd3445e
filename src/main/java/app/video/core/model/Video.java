/*
 * Adds the category key to VideoItem and filters the feed's videos array by it.
 */
package app.video.core.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.tv.core.model.VideoItem;

/** A video of the feed: a VideoItem that belongs to a category. */
public class Video extends VideoItem {
    public String category;

    public Video(JSONObject json) {
        super(json);
        // A missing category reads as an empty string, so the comparison below never sees null.
        category = json.optString("category");
    }

    /** The feed's videos in feed order: all of them when category is null, else that category's. */
    public static ArrayList<Video> fromFeed(String feed, String category) {
        ArrayList<Video> videos = new ArrayList<>();
        JSONArray array = Feed.array(feed, "videos");
        for (int i = 0; i < array.length(); i++) {
            Video video = new Video(array.optJSONObject(i));
            // The match is exact and case-sensitive: with categories a, b, a and category "a", the
            // first and third videos come back, in that order.
            if (category == null || category.equals(video.category)) {
                videos.add(video);
            }
        }
        return videos;
    }
}
