/*
 * Ties each subclass's static list handoff to the player launch: open always calls select first,
 * then sends the row index as the "position" extra.
 */
package app.video.core.adapter;

import android.content.Context;
import android.content.Intent;

import com.talrerel.tvindo1.ui.PlayerActivity;

import java.util.List;

import app.tv.core.model.VideoItem;

/**
 * Rows of videos. items is the whole list and shown what a filter left of it. Tapping a row hands
 * the list to the player and plays the row.
 */
public abstract class VideoAdapter extends RowAdapter<VideoItem> {
    public List<? extends VideoItem> items;

    public VideoAdapter(List<? extends VideoItem> items, Context context) {
        super(items, context);
        // items keeps the full list after filters replace shown.
        this.items = items;
    }

    /** Sets MenuActivity.position to this list's number and this list to the one the player reads. */
    protected abstract void select();

    @Override
    public void open(int position) {
        // select must run before startActivity so the static list is set before the player is
        // launched.
        select();
        context.startActivity(new Intent(context, PlayerActivity.class).putExtra("position", position));
    }
}
