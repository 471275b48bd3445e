/*
 * Parses the category names from a feed response and attaches a fresh CategoryAdapter to the menu
 * screen's strip.
 */
package app.video.core.callback;

import com.android.volley.Response;
import com.talrerel.tvindo1.ui.MenuActivity;

import app.video.core.adapter.CategoryAdapter;
import app.video.core.model.Category;

/** Fills the menu screen's category strip with the feed's categories. */
public class CategoryResponseListener implements Response.Listener<String> {
    private final MenuActivity activity;

    public CategoryResponseListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // addAll appends, so a second response would list every category twice.
        activity.categories.addAll(Category.fromFeed(response));
        // The adapter holds activity.categories itself, not a copy.
        activity.categoriesAdapter = new CategoryAdapter(activity.categories, activity);
        activity.categoriesRecyclerView.setAdapter(activity.categoriesAdapter);
    }
}
