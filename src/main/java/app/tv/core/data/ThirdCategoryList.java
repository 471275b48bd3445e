/*
 * Two static slots that SearchAdapter replaces together on each tap; until the first tap both hold
 * empty lists.
 */
package app.tv.core.data;

import java.util.ArrayList;
import java.util.List;

import app.tv.core.model.VideoItem;

/**
 * What the player plays from when MenuActivity.position is 3, the menu screen's search: items is the
 * list that was searched and shownItems the results shown, which the row index points into.
 */
public class ThirdCategoryList {
    public static List<? extends VideoItem> items = new ArrayList<>();
    public static List<? extends VideoItem> shownItems = new ArrayList<>();
}
