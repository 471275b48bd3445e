/*
 * Drives the category screen end to end under Robolectric with a TestFeed rule: it is launched
 * from the menu's strip, searched, switched to the privacy page and back, and used to start the
 * player.
 */
package com.talrerel.tvindo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.talrerel.tvindo1.ui.DetailCategoriAcitvity;
import com.talrerel.tvindo1.ui.MenuActivity;
import com.talrerel.tvindo1.ui.PlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The category screen: its list, search, privacy page, and playing from its list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Rule
    public TestFeed feed = new TestFeed();

    @Test
    public void aTappedCategoryListsSearchesAndPlaysItsVideos() throws Exception {
        MenuActivity menu = feed.menu();
        // Taps row 1 of the category strip; its launch intent is replayed into a real
        // DetailCategoriAcitvity.
        TestFeed.row(menu.categoriesRecyclerView, 1).performClick();
        DetailCategoriAcitvity detail = Robolectric.buildActivity(DetailCategoriAcitvity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // adapter is set only once a feed response is handled, as DetailResponseListener does, so
        // the test waits for it.
        TestFeed.idleUntil(() -> detail.adapter != null);
        assertEquals(2, detail.adapter.getItemCount());
        assertEquals("Bulu Tangkis Final", TestFeed.row(detail.recyclerView, 1).getText().toString());

        EditText search = detail.findViewById(R.id.edt_search_text);
        search.setText("final");
        // The filter runs asynchronously, so the count is polled; "final" matches one title
        // whatever its case.
        TestFeed.idleUntil(() -> detail.adapter.getItemCount() == 1);
        detail.onOptionsItemSelected(((Toolbar) detail.findViewById(R.id.toolbar2)).getMenu().findItem(R.id.menu_privacy));
        assertEquals(View.VISIBLE, detail.webView.getVisibility());
        assertEquals(View.GONE, detail.recyclerView.getVisibility());
        // Editing the search is expected to switch from the privacy page back to the list.
        search.setText("bola");
        assertEquals(View.GONE, detail.webView.getVisibility());
        assertEquals(View.VISIBLE, detail.recyclerView.getVisibility());
        TestFeed.idleUntil(() -> "Sepak Bola Pekan Ini".equals(TestFeed.row(detail.recyclerView, 0).getText().toString()));
        search.setText("");
        // An empty query matches every title, which restores both videos.
        TestFeed.idleUntil(() -> detail.adapter.getItemCount() == 2);

        // Row 1 is tapped after the filter is cleared, so index 1 in shown is the same video as in
        // the full list.
        TestFeed.row(detail.recyclerView, 1).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Bulu Tangkis Final", player.titleText.getText().toString());
        assertEquals("https://media-feed.example/videos/bulu-tangkis.mp4", shadowOf(player.player).getVideoURIString());

        // Back is expected to finish the screen even when no interstitial is loaded.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anUnreachableFeedIsToldToTheUser() throws Exception {
        Robolectric.buildActivity(DetailCategoriAcitvity.class).setup();
        TestFeed.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        // Checks that no dialog is left showing after the single toast, which matches
        // FeedErrorListener's dismiss-then-toast.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
