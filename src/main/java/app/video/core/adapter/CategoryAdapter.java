/*
 * Turns a tapped category row into a launch of the category screen, with the category's name as
 * the intent extra.
 */
package app.video.core.adapter;

import android.content.Context;
import android.content.Intent;

import com.talrerel.tvindo1.ui.DetailCategoriAcitvity;

import java.util.List;

import app.video.core.model.Category;

/** The menu screen's category strip: tapping a category opens its screen. */
public class CategoryAdapter extends RowAdapter<Category> {
    public CategoryAdapter(List<Category> items, Context context) {
        super(items, context);
    }

    @Override
    public void open(int position) {
        // position indexes shown, and DetailResponseListener reads the "category" extra to pick
        // that category's videos.
        context.startActivity(new Intent(context, DetailCategoriAcitvity.class)
                .putExtra("category", shown.get(position).name));
    }
}
