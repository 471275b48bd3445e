/*
 * Adds nothing to SearchFilter; it only narrows the accepted adapter to CategoryVideoAdapter.
 */
package app.video.core.adapter;

/** Searches the category screen's videos by title, as the menu screen's search does. */
public class CategoryVideoFilter extends SearchFilter {
    public CategoryVideoFilter(CategoryVideoAdapter adapter) {
        super(adapter);
    }
}
