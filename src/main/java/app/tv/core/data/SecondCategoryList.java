/*
 * A single static list, replaced whole by CategoryVideoAdapter each time one of its rows is
 * tapped.
 */
package app.tv.core.data;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.model.VideoItem;

/** What the player plays from when MenuActivity.position is 2: the category screen's list. */
public class SecondCategoryList {
    public static List<? extends VideoItem> items = new ArrayList<>();
}
