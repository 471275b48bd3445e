/*
 * Every add or remove reads the stored array, edits the list in memory and rewrites the whole
 * array. save then publishes that same list object to FavoriteAdapter and to the menu screen's
 * adapter.
 */
package app.tv.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrerel.tvindo1.ui.MenuActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.model.VideoItem;
import app.video.core.adapter.FavoriteAdapter;

/**
 * The favorites, kept as a JSON array in the app's SharedPreferences so that they survive a restart.
 * Each change is handed on to the favorites tab of the latest menu screen.
 */
public class FavoriteStore {
    private static final String PREFS = "favorites";
    private static final String KEY = "items";

    public List<VideoItem> getFavorites(Context context) {
        List<VideoItem> favorites = new ArrayList<>();
        try {
            // A missing key reads as an empty array. If the stored text or an entry is malformed,
            // the loop stops and the entries parsed before it are returned.
            JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                favorites.add(new VideoItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    public void addFavorite(Context context, VideoItem item) {
        List<VideoItem> favorites = getFavorites(context);
        // An item already stored is appended again, because nothing checks for duplicates.
        favorites.add(item);
        save(context, favorites);
    }

    public void removeFavorite(Context context, VideoItem item) {
        List<VideoItem> favorites = getFavorites(context);
        // List.remove(Object) uses VideoItem.equals and drops only the first entry with the same
        // title and source. Removing an absent item changes nothing but still rewrites storage.
        favorites.remove(item);
        save(context, favorites);
    }

    private void save(Context context, List<VideoItem> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (VideoItem item : favorites) {
                array.put(new JSONObject().put("title", item.title)
                        .put("description", item.description).put("source", item.source));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs(context).edit().putString(KEY, array.toString()).apply();
        FavoriteAdapter.favoriteList = favorites;
        if (MenuActivity.favoriteAdapter != null) {
            MenuActivity.favoriteAdapter.shown = favorites;
            MenuActivity.favoriteAdapter.notifyDataSetChanged();
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
