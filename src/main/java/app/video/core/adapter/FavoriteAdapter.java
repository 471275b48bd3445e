/*
 * Publishes its shown favorites as the player's list 4 when a row is tapped.
 */
package app.video.core.adapter;

import android.content.Context;

import com.talrerel.tvindo1.ui.MenuActivity;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.data.FourthCategoryList;
import app.tv.core.model.VideoItem;

/** The favorites tab: list 4 of the player. favoriteList is what the favorite store holds. */
public class FavoriteAdapter extends VideoAdapter {
    /**
     * FavoriteStore.save replaces this with the saved list on every add or remove.
     */
    public static List<VideoItem> favoriteList = new ArrayList<>();

    public FavoriteAdapter(List<VideoItem> items, Context context) {
        super(items, context);
    }

    @Override
    protected void select() {
        MenuActivity.position = 4;
        FourthCategoryList.items = shown;
    }
}
