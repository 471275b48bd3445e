/*
 * A JUnit rule that gives a test a feed server when the test calls one of the serve methods, and
 * stops that server after the test. Its static helpers supply the waits the screens need.
 * idleUntil pumps the main looper while background loads finish, and row lays out a list so that
 * its rows exist. menu() combines serving, building and waiting into one call.
 */
package com.talrerel.tvindo1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerel.tvindo1.ui.MenuActivity;

import feedserver.FeedServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Serves a feed through the feed server stand-in for one test, and the waits the screens need. */
public class TestFeed extends ExternalResource {
    /**
     * Null until a serve method runs, so after() stops a server only if one was started.
     */
    private FeedServer server;

    /** Serves the sample feed in stubs/feed. */
    public void serve() throws IOException {
        server = new FeedServer(Paths.get("stubs/feed"));
    }

    /**
     * The JSON is written only as video1.json in a new temporary folder, so a request for any
     * other file gets a 404.
     */
    public void serve(String json) throws IOException {
        Path folder = Files.createTempDirectory("feed");
        Files.write(folder.resolve("video1.json"), json.getBytes("UTF-8"));
        server = new FeedServer(folder);
    }

    /** A menu screen whose four requests of the sample feed have been answered. */
    public MenuActivity menu() throws Exception {
        serve();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Waits until the categories adapter exists and no dialog is still showing; together these
        // mark the loads as answered.
        idleUntil(() -> menu.categoriesAdapter != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return menu;
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds in all. The sleep
        // gives the server and background threads time to answer between idles.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out and gives its row at position. */
    public static TextView row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only when it is measured and laid out. Here it is
        // given an exact 800 by 1600 pixel space. A position that falls outside that space has no
        // holder, and the next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        // The cast assumes that the row's root view is a TextView.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
