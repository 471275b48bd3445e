/*
 * On a tap, hands both the searched list and the filtered results to the player as list 3.
 */
package app.video.core.adapter;

import android.content.Context;

import com.talrerel.tvindo1.ui.MenuActivity;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.data.ThirdCategoryList;
import app.video.core.model.Video;

/** The menu screen's search results: list 3 of the player. videoList is the list searched. */
public class SearchAdapter extends VideoAdapter {
    public static ArrayList<Video> videoList = new ArrayList<>();

    public SearchAdapter(List<Video> items, Context context) {
        super(items, context);
    }

    @Override
    protected void select() {
        MenuActivity.position = 3;
        // Both are stored because position indexes shown, which after filtering can be shorter
        // than items.
        ThirdCategoryList.items = items;
        ThirdCategoryList.shownItems = shown;
    }
}
