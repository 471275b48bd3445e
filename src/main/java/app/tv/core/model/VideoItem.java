/*
 * Holds one JSON video record in public fields. Identity rests on title and source, so an entry
 * read back from storage matches a live one.
 */
package app.tv.core.model;

import org.json.JSONObject;

/**
 * One video as the player shows it and the favorites keep it. Two items are the same item when their
 * titles and sources are equal.
 */
public class VideoItem {
    public String title;
    public String description;
    public String source;

    /** Reads the title, description and source keys of a feed or favorites entry. */
    public VideoItem(JSONObject json) {
        // optString gives an empty string for a missing key, so these fields start non-null and
        // equals can dereference them.
        title = json.optString("title");
        description = json.optString("description");
        source = json.optString("source");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VideoItem)) {
            return false;
        }
        VideoItem other = (VideoItem) o;
        return title.equals(other.title) && source.equals(other.source);
    }

    @Override
    public int hashCode() {
        return title.hashCode() * 31 + source.hashCode();
    }

    /** The title, shown in the lists. */
    @Override
    public String toString() {
        return title;
    }
}
