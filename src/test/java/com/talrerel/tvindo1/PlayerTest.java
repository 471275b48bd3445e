/*
 * Covers PlayerActivity. Tapping a row in the recent, search or favorite list starts the player
 * with that video. The heart button adds the playing video to the favorites that MenuActivity's
 * helper keeps, or removes it. The player also picks a local file through ACTION_GET_CONTENT, and
 * back closes it. Each tap is followed by building the player from the intent the menu started,
 * and playTapped checks what the player shows.
 */
package com.talrerel.tvindo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.talrerel.tvindo1.ui.MenuActivity;
import com.talrerel.tvindo1.ui.PlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.tv.core.data.FirstCategoryList;
import app.tv.core.model.VideoItem;
import app.video.core.adapter.SearchAdapter;
import app.video.core.model.Video;

/** Playing from the menu screen's lists, favorites, a picked local file, back. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TestFeed feed = new TestFeed();

    /**
     * Takes the intent that the last tap on from started and builds the player with it. It then
     * checks that the VideoView's URI, the title and the description all come from expected.
     */
    private static PlayerActivity playTapped(Activity from, VideoItem expected) {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(expected.source, shadowOf(player.player).getVideoURIString());
        assertEquals(expected.title, player.titleText.getText().toString());
        assertEquals(expected.description, player.descText.getText().toString());
        return player;
    }

    @Test
    public void eachListPlaysItsRowAndTheHeartKeepsThePlayedVideo() throws Exception {
        MenuActivity menu = feed.menu();
        // The sample feed's first video (news) and third video (badminton) are used throughout.
        Video news = SearchAdapter.videoList.get(0);
        Video badminton = SearchAdapter.videoList.get(2);

        TestFeed.row(menu.recentRecyclerView, 0).performClick();
        PlayerActivity player = playTapped(menu, news);
        // The heart's tag reads "red" for a favorite and "gray" for a video that is not one.
        player.favoriteButton.performClick();
        assertEquals("red", player.favoriteButton.getTag());

        ((EditText) menu.findViewById(R.id.edt_search_text)).setText("tangkis");
        TestFeed.idleUntil(() -> menu.searchAdapter.getItemCount() == 1);
        TestFeed.row(menu.searchRecyclerView, 0).performClick();
        player = playTapped(menu, badminton);
        assertEquals("gray", player.favoriteButton.getTag());
        player.favoriteButton.performClick();
        // Favorites keep the order in which they were added: news first, then badminton.
        assertEquals(2, menu.helper.getAllFavorite(menu).size());
        assertEquals(badminton, menu.helper.getAllFavorite(menu).get(1));

        // favoriteAdapter and favoriteRecyclerView are static on MenuActivity, so they are reached
        // through the class, not through the menu instance.
        assertEquals(2, MenuActivity.favoriteAdapter.getItemCount());
        TestFeed.row(MenuActivity.favoriteRecyclerView, 1).performClick();
        player = playTapped(menu, badminton);
        assertEquals("red", player.favoriteButton.getTag());
        // Tapping a red heart removes that video, which leaves only news among the favorites and
        // one row in the list.
        player.favoriteButton.performClick();
        assertEquals(1, MenuActivity.favoriteAdapter.getItemCount());
        assertEquals(news, menu.helper.getAllFavorite(menu).get(0));
    }

    @Test
    public void aPickedFilePlaysAFailedOneIsToldAndBackFinishes() {
        // MenuActivity.position and FirstCategoryList.items are set directly, with a one-video
        // list parsed from inline JSON, so this test runs without serving a feed.
        MenuActivity.position = 1;
        FirstCategoryList.items = Video.fromFeed("{\"videos\": [{\"title\": \"T\", \"source\": \"https://media-feed.example/t.mp4\"}]}", null);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        player.findViewById(R.id.btnLocal).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(player.requestCode, pick.requestCode);

        // receiveResult hands the picked URI back as if the picker had answered the request
        // started above. A content: URI is played.
        shadowOf(player).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        assertEquals("content://media/external/video/media/7", shadowOf(player.player).getVideoURIString());
        // An https result is refused. The player keeps the previous URI and shows a toast that
        // starts with "Failed: ".
        shadowOf(player).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("https://example.org/v.mp4")));
        assertEquals("content://media/external/video/media/7", shadowOf(player.player).getVideoURIString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
