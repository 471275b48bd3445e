/*
 * Gives the model classes one forgiving parse: array goes through object, so unparsable text
 * yields empty results instead of an exception.
 */
package app.video.core.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feed https://media-feed.example/video1.json, one JSON object:
 * {"settings": {"appid", "banner", "update", "link", "rate", "rate_message"},
 *  "categories": [name, ...],
 *  "videos": [{"title", "description", "source", "category"}, ...],
 *  "more": [{"title", "link"}, ...]}.
 * A malformed feed reads as an empty one.
 */
public final class Feed {
    private Feed() {
    }

    public static JSONObject object(String feed) {
        try {
            return new JSONObject(feed);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The feed's array under key, empty when it has none. */
    public static JSONArray array(String feed, String key) {
        JSONArray array = object(feed).optJSONArray(key);
        // optJSONArray is null both when the key is missing and when it holds a non-array, such as
        // "categories": "x"; both cases become an empty array.
        return array == null ? new JSONArray() : array;
    }
}
