/*
 * A single static list, replaced whole by RecentAdapter each time one of its rows is tapped.
 */
package app.tv.core.data;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.model.VideoItem;

/** What the player plays from when MenuActivity.position is 1: the menu screen's recent grid. */
public class FirstCategoryList {
    public static List<? extends VideoItem> items = new ArrayList<>();
}
