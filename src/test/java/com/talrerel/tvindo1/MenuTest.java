/*
 * Covers MenuActivity. With the sample feed, its category, recent and "more" lists fill from the
 * feed, and SearchAdapter.videoList receives all the videos for search. With no feed, the screen
 * shows a failure toast and closes its dialogs. The tests also cover the tab switching, the
 * toolbar items and the back confirmation. Tests that need data get a loaded screen from
 * TestFeed.menu(). Tests that don't need data build the activity with nothing served.
 */
package com.talrerel.tvindo1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.talrerel.tvindo1.ui.MenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.video.core.adapter.SearchAdapter;

/** The menu screen's lists, tabs, search, "more" grid, menu items and exit. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Rule
    public TestFeed feed = new TestFeed();

    @Test
    public void theFeedFillsTheListsAndAMoreItemOpensItsLink() throws Exception {
        MenuActivity menu = feed.menu();
        // The sample feed gives three categories, four recent videos and one "more" item. These
        // counts and the titles below are tied to the files in stubs/feed.
        assertEquals(3, menu.categoriesAdapter.getItemCount());
        assertEquals("Olahraga", TestFeed.row(menu.categoriesRecyclerView, 1).getText().toString());
        assertEquals(4, menu.recentAdapter.getItemCount());
        assertEquals("Berita Pagi", TestFeed.row(menu.recentRecyclerView, 0).getText().toString());
        // videoList is static, so it holds what the last loaded screen put there: here, the same
        // four videos as the recent list.
        assertEquals(4, SearchAdapter.videoList.size());
        assertEquals(1, menu.moreAdapter.getItemCount());
        TestFeed.row(menu.moreRecyclerView, 0).performClick();
        assertEquals("https://media-feed.example/more/radio.html", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnreachableFeedIsToldToTheUser() throws Exception {
        Robolectric.buildActivity(MenuActivity.class).setup();
        // Nothing is served, so each load fails. The test waits for the fourth toast and checks
        // the text of the last one.
        TestFeed.idleUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Gagal memuat data, periksa koneksi internet", ShadowToast.getTextOfLatestToast());
        // The loading dialogs must be gone even though every load failed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void searchShowsTheMatchingTitlesAndABlankQueryBringsBackTheRecentGrid() throws Exception {
        MenuActivity menu = feed.menu();
        EditText search = menu.findViewById(R.id.edt_search_text);
        // Upper-case "BOLA" matches "Sepak Bola Pekan Ini", so matching ignores case. The result
        // is waited for, because the list updates through the looper.
        search.setText("BOLA");
        TestFeed.idleUntil(() -> menu.searchAdapter.getItemCount() == 1);
        assertEquals("Sepak Bola Pekan Ini", TestFeed.row(menu.searchRecyclerView, 0).getText().toString());
        assertEquals(View.VISIBLE, menu.searchRecyclerView.getVisibility());
        assertEquals(View.GONE, menu.recentRecyclerView.getVisibility());
        // A query of only whitespace counts as blank and brings the recent grid back right away,
        // without a wait.
        search.setText(" ");
        assertEquals(View.GONE, menu.searchRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, menu.recentRecyclerView.getVisibility());
    }

    @Test
    public void tabsShowTheirListsAndTheMenuItemsDoTheirPart() {
        // Tab switching needs no data, so no feed is served here. Each tab shows its own list and
        // hides the one shown before.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.favTab.performClick();
        assertEquals(View.VISIBLE, menu.favoriteRecyclerView.getVisibility());
        assertEquals(View.GONE, menu.recentRecyclerView.getVisibility());
        menu.moreTab.performClick();
        assertEquals(View.VISIBLE, menu.moreRecyclerView.getVisibility());
        assertEquals(View.GONE, menu.favoriteRecyclerView.getVisibility());
        menu.recentTab.performClick();
        assertEquals(View.VISIBLE, menu.recentRecyclerView.getVisibility());
        assertEquals(View.GONE, menu.moreRecyclerView.getVisibility());

        // Menu items are taken from the Toolbar's menu and passed straight to
        // onOptionsItemSelected, just as a tap would deliver them.
        Menu items = ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
        menu.onOptionsItemSelected(items.findItem(R.id.menu_privacy));
        // Privacy opens in the screen's own WebView rather than starting an activity.
        assertEquals(View.VISIBLE, menu.webView.getVisibility());
        menu.onOptionsItemSelected(items.findItem(R.id.menu_share));
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(menu.getString(R.string.shareit) + " https://"));
        menu.onOptionsItemSelected(items.findItem(R.id.menu_rate));
        assertEquals("https://play.google.com/store/apps/details?id=com.talrerel.tvindo1",
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
