/*
 * Lists videos from a remote JSON feed, with a search box and a bundled privacy page. onCreate
 * sets up a banner that falls back to a StartApp banner on error, and an interstitial that reloads
 * after each dismissal and falls back to a StartApp ad on error. It also sets up the vertical
 * video list and a WebView holding the privacy page. When a network is active, a Volley GET for
 * the feed is handed to DetailResponseListener and DetailErrorListener together with a progress
 * dialog. Typing in the search box filters through CategoryVideoFilter and brings the list back
 * into view, and the privacy menu item shows the page in its place.
 */
package com.talrerel.tvindo1.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

import app.video.core.adapter.CategoryVideoAdapter;
import app.video.core.adapter.CategoryVideoFilter;
import app.video.core.callback.DetailErrorListener;
import app.video.core.callback.DetailResponseListener;
import app.video.core.model.Video;

import java.util.ArrayList;

public class DetailCategoriAcitvity extends AppCompatActivity {

    /**
     * Created empty in onCreate, before the feed request is sent.
     */
    public ArrayList<Video> items;
    public RecyclerView recyclerView;
    /**
     * Read by the search watcher on every keystroke, which wraps it in a new CategoryVideoFilter;
     * this class never assigns it.
     */
    public CategoryVideoAdapter adapter;

    public WebView webView;
    public AdView adView;
    public RelativeLayout startAppBanner;
    /**
     * Static, so each onCreate of this class replaces whatever instance an earlier one stored; the
     * dismissal callback reloads the instance the field holds at that moment.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Stays null when onCreate finds no network, which is why onDestroy checks it before stopping
     * it.
     */
    public RequestQueue requestQueue;

    /**
     * Runs BackPressHandler.handle() first, then closes this screen itself without calling super.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_categori);

        //ads banner ------------------
        startAppBanner = findViewById(R.id.startAppBanner);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // SplashActivity.bannerPlacementId is read at creation, so it must already be set before
        // this screen opens.
        adView = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        // If the banner fails, the StartApp banner is shown and the banner container is set to
        // GONE, so the fallback takes its space.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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

            // Every interstitial error, including a failed reload after dismissal, shows a
            // StartApp ad instead.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                StartAppAd.showAd(DetailCategoriAcitvity.this);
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

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recrecent);

        recyclerView.setVisibility(View.VISIBLE);
        // A fixed size lets the list skip measuring itself again when its items change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        webView = findViewById(R.id.webpri);
        // The privacy page is loaded up front, so the privacy menu item only has to change
        // visibility.
        webView.loadUrl("file:///android_asset/privacy.html");

        items = new ArrayList<>();

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // The device counts as offline when there is no active network, or when it is not both
        // connected and available. In that case no dialog appears, no request is sent and
        // requestQueue stays null.
        if (activeNetwork == null || !activeNetwork.isConnected() || !activeNetwork.isAvailable()) {
            //if network is not available
        } else {
            // The dialog is created before the request so it can be passed to the response and
            // error listeners.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    "https://media-feed.example/video1.json",
                    new DetailResponseListener(this, progressDialog),
                    new DetailErrorListener(this, progressDialog));
            // Each call builds a new request queue, which onDestroy stops.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }

        EditText editTextSearch = findViewById(R.id.edt_search_text);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Whitespace-only text is trimmed to empty and resets the filter with "", but it
                // leaves visibility alone. For example, typing "  " while the privacy page is
                // showing keeps the page on screen.
                if (s.toString().trim().length() == 0) {
                    new CategoryVideoFilter(adapter).filter("");

                } else {
                    // Any other text hides the privacy page and shows the list, then filters by
                    // the untrimmed text, so "news " is passed with its trailing space.
                    webView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    new CategoryVideoFilter(adapter).filter(s);

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu resource as MenuActivity, so both screens handle share, rate and
        // privacy the same way.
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
            // This only swaps visibility, since the page was already loaded in onCreate; typing
            // non-blank text swaps it back.
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            return true;
        }

        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Both ad objects are released and the queue is stopped before super.onDestroy. Stopping
        // the queue halts dispatch of requests still waiting in it.
        adView.destroy();
        interstitialAd.destroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
