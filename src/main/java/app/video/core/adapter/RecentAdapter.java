/*
 * Makes the recent grid's shown list the player's list 1 when a row is tapped.
 */
package app.video.core.adapter;

import android.content.Context;

import com.talrerel.tvindo1.ui.MenuActivity;

import java.util.List;

import app.tv.core.data.FirstCategoryList;
import app.video.core.model.Video;

/** The menu screen's recent grid: list 1 of the player. */
public class RecentAdapter extends VideoAdapter {
    public RecentAdapter(List<Video> items, Context context) {
        super(items, context);
    }

    @Override
    protected void select() {
        MenuActivity.position = 1;
        // Storing shown keeps the tapped index and the list in step.
        FirstCategoryList.items = shown;
    }
}
