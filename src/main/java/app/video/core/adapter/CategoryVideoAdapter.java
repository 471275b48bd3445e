/*
 * Marks the category screen's rows as the player's list 2 when one is tapped.
 */
package app.video.core.adapter;

import android.content.Context;

import com.talrerel.tvindo1.ui.MenuActivity;

import java.util.List;

import app.tv.core.data.SecondCategoryList;
import app.video.core.model.Video;

/** The category screen's videos: list 2 of the player. */
public class CategoryVideoAdapter extends VideoAdapter {
    public CategoryVideoAdapter(List<Video> items, Context context) {
        super(items, context);
    }

    @Override
    protected void select() {
        MenuActivity.position = 2;
        // shown is stored instead of items, so the tapped index still matches while a search
        // filter is active.
        SecondCategoryList.items = shown;
    }
}
