/*
 * Adds only an alias: getAllFavorite returns exactly what getFavorites reads from preferences, so
 * both names see the same stored list.
 */
package app.video.core.db;

import android.content.Context;

import java.util.List;

import app.tv.core.model.VideoItem;
import app.tv.core.util.FavoriteStore;

/** The favorite store under the name the menu screen knows it by. */
public class FavoriteDbHelper extends FavoriteStore {
    public List<VideoItem> getAllFavorite(Context context) {
        return getFavorites(context);
    }
}
