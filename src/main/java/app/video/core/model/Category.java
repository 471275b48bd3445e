/*
 * Reads the feed's categories array into name-only objects; their toString supplies the strip's
 * row text.
 */
package app.video.core.model;

import org.json.JSONArray;

import java.util.ArrayList;

/** A category of the feed, named as the videos' category key names it. */
public class Category {
    public String name;

    public Category(String name) {
        this.name = name;
    }

    public static ArrayList<Category> fromFeed(String feed) {
        ArrayList<Category> categories = new ArrayList<>();
        JSONArray array = Feed.array(feed, "categories");
        for (int i = 0; i < array.length(); i++) {
            // optString renders any element as text, so 5 becomes "5"; Video.fromFeed then matches
            // names by exact equality.
            categories.add(new Category(array.optString(i)));
        }
        return categories;
    }

    @Override
    public String toString() {
        return name;
    }
}
