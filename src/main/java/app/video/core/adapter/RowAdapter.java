/*
 * Renders shown through a single TextView per row, with each element's toString as the text;
 * subclasses decide what a tap does.
 */
package app.video.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerel.tvindo1.R;

import java.util.List;

/** One plain row per shown item, showing the item's text; tapping a row opens it. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Row> {
    /**
     * Set to the caller's list itself, not a copy; filters swap in a new list.
     */
    public List<? extends T> shown;
    public Context context;

    public RowAdapter(List<? extends T> items, Context context) {
        this.shown = items;
        this.context = context;
    }

    /** What tapping the row at position does. */
    public abstract void open(int position);

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because binding casts itemView to one.
        return new Row(LayoutInflater.from(context).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(final Row row, int position) {
        ((TextView) row.itemView).setText(String.valueOf(shown.get(position)));
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that was recycled or moved since
                // binding opens its current item.
                open(row.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}
