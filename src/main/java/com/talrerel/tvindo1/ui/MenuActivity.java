/*
 * Main screen with tabs for recent, favorite and more, a horizontal category strip, a search
 * result list and a privacy WebView. Its ads are a banner and an interstitial, each falling back
 * to StartApp on error. onCreate wires the views and loads saved favorites from FavoriteDbHelper
 * into the static FavoriteAdapter.favoriteList. When a network is active it queues four GETs for
 * the same feed, whose listener pairs fill the category, more, new-recent and recent sections.
 * Each tab click shows its own list, hides the other lists and the WebView, and colours its label
 * and icon red while the rest go black; onResume resets the screen to the recent tab. Back asks
 * for confirmation through ExitYesListener and ExitNoListener.
 */
package com.talrerel.tvindo1.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrerel.tvindo1.R;

import app.video.core.adapter.CategoryAdapter;
import app.video.core.adapter.FavoriteAdapter;
import app.video.core.adapter.MoreAdapter;
import app.video.core.adapter.RecentAdapter;
import app.video.core.adapter.SearchAdapter;
import app.video.core.adapter.SearchFilter;
import app.video.core.callback.CategoryErrorListener;
import app.video.core.callback.CategoryResponseListener;
import app.video.core.callback.ExitNoListener;
import app.video.core.callback.ExitYesListener;
import app.video.core.callback.MoreErrorListener;
import app.video.core.callback.MoreResponseListener;
import app.video.core.callback.NewRecentErrorListener;
import app.video.core.callback.NewRecentResponseListener;
import app.video.core.callback.RecentErrorListener;
import app.video.core.callback.RecentResponseListener;
import app.video.core.db.FavoriteDbHelper;
import app.video.core.model.Category;
import app.video.core.model.MoreItem;
import app.video.core.model.Video;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends AppCompatActivity {

    /**
     * Holds the bundled privacy page, shown only by the privacy menu item and hidden by every tab
     * click and by onResume.
     */
    public WebView webView;
    /**
     * Each tab label is recoloured on every tab switch: #e74c3c for the selected tab and #000000
     * for the rest.
     */
    public TextView recentText,favText,moreText;
    /**
     * Each tab icon is swapped between its red and black drawable in step with the label colour.
     */
    public ImageView recentIcon,favIcon,moreIcon;
    public LinearLayout recentTab,favTab,moreTab;

    /**
     * Static, so each onCreate replaces them with the newest screen's list and adapter.
     */
    public static RecyclerView favoriteRecyclerView;
    public static FavoriteAdapter favoriteAdapter;

    public RecyclerView recentRecyclerView;
    public List<Video> recentItems;
    public RecentAdapter recentAdapter;

    public RecyclerView moreRecyclerView;
    public List<MoreItem> moreItems;
    public MoreAdapter moreAdapter;

    public RecyclerView searchRecyclerView;
    public ArrayList<Video> searchResults;
    public SearchAdapter searchAdapter;

    public ArrayList<Category> categories;
    public RecyclerView categoriesRecyclerView;
    public CategoryAdapter categoriesAdapter;

    public FavoriteDbHelper helper;
    public static int position;

    public AdView adView;
    public RelativeLayout startAppBanner;
    /**
     * Static, so a newer onCreate overwrites it; the dismissal callback reloads whatever instance
     * the field holds then.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Stays null when onCreate finds no network, hence the null check in onDestroy.
     */
    public RequestQueue requestQueue;

    /**
     * Replaces the default back action with a confirmation dialog. Yes and No are handled by
     * ExitYesListener and ExitNoListener, which receive this activity, and because the dialog is
     * cancelable, pressing back again just dismisses it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Add Action Buttons
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit App");
        builder.setMessage("Yakin mau keluar aplikasi?");
        builder.setPositiveButton("Yes", new ExitYesListener(this));
        builder.setNegativeButton("No", new ExitNoListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        //ads banner ------------------
        startAppBanner = findViewById(R.id.startAppBanner);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // SplashActivity.bannerPlacementId must be set before this screen is created.
        adView = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // If the banner fails, the StartApp banner takes the place of the banner
                // container, which is set to GONE.
                startAppBanner.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.setAdListener(adListener);
        adView.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, SplashActivity.interstitialPlacementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Reloading on dismissal keeps a fresh ad loading for the next show.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
            }

            // Every interstitial error, including a failed reload, shows a StartApp ad instead.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                StartAppAd.showAd(MenuActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TEST", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // This only preloads the ad; this class never calls show.
        interstitialAd.loadAd();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getInt("position2");
        } else if (savedInstanceState != null) {
            savedInstanceState.getInt("position2");
        }

        helper = new FavoriteDbHelper();
        // The stored favorites must be loaded into the static list before the favorite adapter is
        // built from it further down, so the adapter starts with the saved entries.
        FavoriteAdapter.favoriteList = helper.getAllFavorite(this);

        webView = findViewById(R.id.webpri);
        // The privacy page is loaded once here, so the menu item only has to make the WebView
        // visible.
        webView.loadUrl("file:///android_asset/privacy.html");

        try {
            URL u = new URL("https://www.your.com/privacyurl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        favTab = findViewById(R.id.tbfav);
        recentTab = findViewById(R.id.tbrecent);
        moreTab = findViewById(R.id.tbmore);

        recentText = findViewById(R.id.txtrecen);
        favText = findViewById(R.id.txtfav);
        moreText = findViewById(R.id.txtmore);

        recentIcon = findViewById(R.id.imgrecen);
        favIcon = findViewById(R.id.imgfav);
        moreIcon = findViewById(R.id.imgmore);

        //more
        moreRecyclerView = findViewById(R.id.recmore);
        moreRecyclerView.setHasFixedSize(true);
        // A three-column grid, so seven items fill rows of 3, 3 and 1.
        GridLayoutManager moreLayoutManager = new GridLayoutManager(this, 3);
        moreRecyclerView.setLayoutManager(moreLayoutManager);

        moreItems = new ArrayList<>();

        //favorit
        favoriteRecyclerView = findViewById(R.id.recfav);

        // Favorites start hidden because recent is the tab selected at start.
        favoriteRecyclerView.setVisibility(View.GONE);
        favoriteRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager favoriteLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        favoriteRecyclerView.setLayoutManager(favoriteLayoutManager);

        // Built over the static list that getAllFavorite just filled.
        favoriteAdapter = new FavoriteAdapter(FavoriteAdapter.favoriteList, this);

        favoriteRecyclerView.setAdapter(favoriteAdapter);

        //Cari
        searchResults = new ArrayList<Video>();

        searchRecyclerView = findViewById(R.id.recCari);

        // Hidden until the search box holds non-blank text.
        searchRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager searchLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        searchRecyclerView.setLayoutManager(searchLayoutManager);

        searchAdapter = new SearchAdapter(SearchAdapter.videoList, this);
        searchRecyclerView.setAdapter(searchAdapter);

        //tab favorite
        favTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.GONE);
                recentRecyclerView.setVisibility(View.GONE);
                moreRecyclerView.setVisibility(View.GONE);
                favoriteRecyclerView.setVisibility(View.VISIBLE);
                // Red marks the selected tab and black marks the others; the same pair of colours
                // is reused by every tab handler, onResume and the privacy item.
                recentText.setTextColor(Color.parseColor("#000000"));
                moreText.setTextColor(Color.parseColor("#000000"));
                favText.setTextColor(Color.parseColor("#e74c3c"));
                recentIcon.setBackgroundResource(R.drawable.ic_watch_later_black_24dp);
                moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);
                favIcon.setBackgroundResource(R.drawable.ic_favorite_red_24dp);
            }
        });

        //tab recent
        recentTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.GONE);
                favoriteRecyclerView.setVisibility(View.GONE);
                moreRecyclerView.setVisibility(View.GONE);
                // Recent is also the tab that onResume restores, so its handler and onResume set
                // the same colours and icons.
                recentRecyclerView.setVisibility(View.VISIBLE);
                recentText.setTextColor(Color.parseColor("#e74c3c"));
                favText.setTextColor(Color.parseColor("#000000"));
                moreText.setTextColor(Color.parseColor("#000000"));
                recentIcon.setBackgroundResource(R.drawable.ic_watch_later_red_24dp);
                favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);

            }
        });

        //tab more
        moreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.GONE);
                favoriteRecyclerView.setVisibility(View.GONE);
                recentRecyclerView.setVisibility(View.GONE);
                // The more grid gets no reload here; it shows whatever the more listeners put into
                // it.
                moreRecyclerView.setVisibility(View.VISIBLE);
                recentText.setTextColor(Color.parseColor("#000000"));
                favText.setTextColor(Color.parseColor("#000000"));
                moreText.setTextColor(Color.parseColor("#e74c3c"));
                recentIcon.setBackgroundResource(R.drawable.ic_watch_later_black_24dp);
                favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                moreIcon.setBackgroundResource(R.drawable.ic_more_red_24dp);
            }
        });

        //recent
        recentRecyclerView = findViewById(R.id.recrecent);

        // Recent is visible from the start, matching the selected state that onResume sets.
        recentRecyclerView.setVisibility(View.VISIBLE);
        recentRecyclerView.setHasFixedSize(true);
        // A three-column grid like the more section.
        RecyclerView.LayoutManager recentLayoutManager = new GridLayoutManager(this, 3);
        recentRecyclerView.setLayoutManager(recentLayoutManager);

        recentItems = new ArrayList<>();

        //Categories
        categoriesRecyclerView = findViewById(R.id.recCategori);
        categoriesRecyclerView.setHasFixedSize(true);
        // The categories scroll sideways as a single horizontal strip.
        RecyclerView.LayoutManager categoriesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        categoriesRecyclerView.setLayoutManager(categoriesLayoutManager);

        // Created empty before the category request is sent.
        categories = new ArrayList<>();

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // The device counts as offline when there is no active network, or when it is not both
        // connected and available. Then no request is sent, no dialog appears and requestQueue
        // stays null.
        if (activeNetwork == null || !activeNetwork.isConnected() || !activeNetwork.isAvailable()) {
            //if network is not available
        } else {
            // All four requests fetch the same feed, and each listener pair fills a different
            // section: categories, more, new recent and recent. All four go to one new request
            // queue, which onDestroy stops.
            StringRequest categoryRequest = new StringRequest(Request.Method.GET,
                    "https://media-feed.example/video1.json",
                    new CategoryResponseListener(this), new CategoryErrorListener(this));
            // The queue is created only after the category request is built, and this one queue
            // carries all four requests. Volley dispatches them concurrently, so their responses
            // can arrive in any order. The category request is the only one sent without a
            // progress dialog.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(categoryRequest);

            // Each dialog is handed to one response listener and its error listener, so up to
            // three dialogs can be stacked while the requests are loading.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    "https://media-feed.example/video1.json",
                    new MoreResponseListener(this, progressDialog),
                    new MoreErrorListener(this, progressDialog));
            requestQueue.add(stringRequest);

            final ProgressDialog progressDialog2 = new ProgressDialog(this);
            progressDialog2.setMessage("Loading...");
            progressDialog2.show();

            StringRequest stringRequest2 = new StringRequest(Request.Method.GET,
                    "https://media-feed.example/video1.json",
                    new NewRecentResponseListener(this, progressDialog2),
                    new NewRecentErrorListener(this, progressDialog2));
            requestQueue.add(stringRequest2);

            final ProgressDialog progressDialog3 = new ProgressDialog(this);
            progressDialog3.setMessage("Loading...");
            progressDialog3.show();

            StringRequest stringRequest3 = new StringRequest(Request.Method.GET,
                    "https://media-feed.example/video1.json",
                    new RecentResponseListener(this, progressDialog3),
                    new RecentErrorListener(this, progressDialog3));
            requestQueue.add(stringRequest3);
        }

        EditText editTextSearch = findViewById(R.id.edt_search_text);

        editTextSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) { }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) { }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Blank or whitespace-only text brings back the recent list and hides the results
                // without running the filter. For example, typing "a" and then deleting it returns
                // to recent.
                if (s.toString().trim().length() == 0) {
                    recentRecyclerView.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                } else {
                    // Non-blank text hides recent, shows the results and filters by the untrimmed
                    // text, so "news " keeps its trailing space.
                    recentRecyclerView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);

                    new SearchFilter(searchAdapter).filter(s);

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as the detail screen, so both handle share, rate and
        // privacy.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            // A plain-text ACTION_SEND holding the share string followed by the store link; the
            // system lets the user pick the app that receives it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.talrerel.tvindo1");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;
        }

        if (id == R.id.menu_rate) {
            // ACTION_VIEW on the store URL opens the store page in whatever app handles that link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talrerel.tvindo1")));
            return true;
        }
        if (id == R.id.menu_privacy) {

            // Shows the privacy page and turns every tab label and icon black, so no tab appears
            // selected while it is shown.
            webView.setVisibility(View.VISIBLE);
            recentText.setTextColor(Color.parseColor("#000000"));
            favText.setTextColor(Color.parseColor("#000000"));
            moreText.setTextColor(Color.parseColor("#000000"));
            recentIcon.setBackgroundResource(R.drawable.ic_watch_later_black_24dp);
            favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
            moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);

            return true;
        }

        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and again on every return to this screen. That reselects the recent tab
     * each time, so coming back from another activity with the favorites tab open lands on recent.
     * The search list's visibility is left as it was.
     */
    @Override
    public void onResume() {

        super.onResume();

        favoriteRecyclerView.setVisibility(View.GONE);
        recentRecyclerView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        moreRecyclerView.setVisibility(View.GONE);
        recentText.setTextColor(Color.parseColor("#e74c3c"));
        favText.setTextColor(Color.parseColor("#000000"));
        moreText.setTextColor(Color.parseColor("#000000"));
        recentIcon.setBackgroundResource(R.drawable.ic_watch_later_red_24dp);
        favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
        moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);
    }

    @Override
    public void onDestroy() {
        // Both ad objects are released and the queue is stopped before super.onDestroy. Stopping
        // the queue halts dispatch of any of the four requests still waiting in it.
        adView.destroy();
        interstitialAd.destroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
