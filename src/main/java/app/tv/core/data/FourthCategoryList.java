/*
 * A single static list, replaced whole by FavoriteAdapter each time a favorites row is tapped.
 */
package app.tv.core.data;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.model.VideoItem;

/** What the player plays from when MenuActivity.position is 4: the favorites tab. */
public class FourthCategoryList {
    public static List<? extends VideoItem> items = new ArrayList<>();
}
