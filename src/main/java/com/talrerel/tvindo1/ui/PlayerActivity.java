/*
 * Plays one video picked by a category number in MenuActivity.position and an item index from the
 * launching intent, and shows that video's title and description, a favorite toggle, a bundled
 * DMCA page, a banner ad and an interstitial ad. onCreate sets up the ads first and then resolves
 * the index. Next it marks the favorite button from FavoriteStore and wires its click handler, and
 * last it hands the video source to the player. The button's tag ("red" or "gray") is the toggle
 * state that the setup code and the click handler share. pickVideo and onActivityResult can
 * replace the playing source with a local file, and onDestroy releases both ads.
 */
package com.talrerel.tvindo1.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrerel.library.AndExoPlayerView;
import com.talrerel.tvindo1.R;

import app.tv.core.data.FirstCategoryList;
import app.tv.core.data.FourthCategoryList;
import app.tv.core.data.SecondCategoryList;
import app.tv.core.data.ThirdCategoryList;
import app.tv.core.model.VideoItem;
import app.tv.core.util.FavoriteStore;
import app.tv.core.util.PathUtil;

import java.net.URISyntaxException;
import java.util.List;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Static, so a single interstitial is shared by every PlayerActivity instance; each onCreate
     * overwrites it and onDestroy destroys whatever the field holds at that moment.
     */
    public static InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Fallback layout shown in place of the banner container when the banner fails to load.
     */
    public RelativeLayout bannerLayout;
    public FavoriteStore favoriteStore;
    public AndExoPlayerView player;
    public TextView titleText, descText;
    public ImageView favoriteButton;
    /**
     * requestCode links pickVideo to onActivityResult. position indexes the current category's
     * list and stays 0 until onCreate resolves it.
     */
    public int requestCode = 129, position = 0;
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == requestCode) {
            if (result == RESULT_OK) {
                Uri source = data.getData();
                try {
                    String url = PathUtil.getPath(this, source);
                    player.setSource(url);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /** The player layout's local-file button: picks a video, which onActivityResult then plays. */
    public void pickVideo(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }
    @Override
    public void onBackPressed() {

        // ExitHandler runs before finish() closes the screen, and super.onBackPressed is not
        // called.
        ExitHandler.handle();
        finish();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);


        bannerLayout = findViewById(R.id.startAppBanner);
        final LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // 50dp banner placed with SplashActivity's banner placement id; it is added to the
        // container before loading so it can render there.
        bannerAd = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50 );
        // Add the ad view to the activity layout
        bannerContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On banner failure the fallback layout appears and the whole container, banner
                // included, is hidden.
                bannerLayout.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);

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
        });
        // Request an ad
        bannerAd.loadAd();
        // Instantiate an InterstitialAd object
        interstitialAd = new InterstitialAd(this, SplashActivity.interstitialPlacementId);
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {


            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests a fresh interstitial once the shown one is closed, so another can be
                // ready.
                interstitialAd.loadAd();
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // When the interstitial fails, a StartApp ad is shown instead.
                StartAppAd.showAd( PlayerActivity.this);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TEST", "Interstitial ad is loaded and ready to be displayed!");

            }
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();




        // Extras win even without a "position" key, because getInt then returns 0. Without extras
        // the saved state is used, and with neither the index defaults to 1. Example: an intent
        // with only other extras plays item 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position =  savedInstanceState.getInt("position");
        }else
        {
            position = 1;
        }
        titleText = findViewById(R.id.txtjudul);
        descText = findViewById(R.id.txtdes);
        favoriteStore  = new FavoriteStore();
        WebView  webView = findViewById(R.id.webview);
        // Loads a page bundled in the app's assets, not one from the network.
        webView.loadUrl("file:///android_asset/dmca.html");
        // The tag set below records the state: "red" means favorite and "gray" means not. The
        // click handler reads it back.
        favoriteButton = findViewById(R.id.cekfav);
        if(MenuActivity.position ==1) {

            // Categories 1 to 4 each check the item that plays at this index. For category 5 this
            // method throws before any content loads. For any other value no branch matches and
            // the button gets no tag, so getTag() in the click handler would return null.
            if (isFavorite(FirstCategoryList.items.get(position))) {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteButton.setTag("red");
            } else {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteButton.setTag("gray");
            }
        }
        else if(MenuActivity.position ==2) {

            if (isFavorite(SecondCategoryList.items.get(position))) {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteButton.setTag("red");
            } else {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteButton.setTag("gray");
            }
        }
        else if(MenuActivity.position ==3) {

            // Category 3 indexes shownItems rather than items here, in the click handler and in
            // the source setup, so position must refer to shownItems.
            if (isFavorite( ThirdCategoryList.shownItems.get(position))) {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteButton.setTag("red");
            } else {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteButton.setTag("gray");
            }
        }
        else if(MenuActivity.position ==4) {

            if (isFavorite( FourthCategoryList.items.get(position))) {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteButton.setTag("red");
            } else {
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteButton.setTag("gray");
            }
        }
        else if(MenuActivity.position ==5) {
            // The fifth category has no list here
            throw new NullPointerException();
        }

        // Toggles the state. A "gray" tag (any case) adds the item and turns red; any other tag
        // removes it and turns gray. The store is updated before the button, so the icon follows
        // the stored change. It looks up the same category and index that onCreate used.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a tag, which the setup above sets only for categories 1 to 4.
                String currentTag = favoriteButton.getTag().toString();
                if (MenuActivity.position ==1) {

                    if (currentTag.equalsIgnoreCase("gray")) {
                        favoriteStore.addFavorite( PlayerActivity.this, FirstCategoryList.items.get(position));
                        favoriteButton.setTag("red");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        favoriteStore.removeFavorite(PlayerActivity.this, FirstCategoryList.items.get(position));
                        favoriteButton.setTag("gray");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                } else if (MenuActivity.position ==2) {

                    if (currentTag.equalsIgnoreCase("gray")) {
                        favoriteStore.addFavorite( PlayerActivity.this, SecondCategoryList.items.get(position));
                        favoriteButton.setTag("red");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        favoriteStore.removeFavorite(PlayerActivity.this, SecondCategoryList.items.get(position));
                        favoriteButton.setTag("gray");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }else if (MenuActivity.position ==3) {

                    if (currentTag.equalsIgnoreCase("gray")) {
                        favoriteStore.addFavorite( PlayerActivity.this, ThirdCategoryList.shownItems.get(position));
                        favoriteButton.setTag("red");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        favoriteStore.removeFavorite(PlayerActivity.this, ThirdCategoryList.shownItems.get(position));
                        favoriteButton.setTag("gray");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                } else if (MenuActivity.position ==4) {

                    if (currentTag.equalsIgnoreCase("gray")) {
                        favoriteStore.addFavorite(PlayerActivity.this, FourthCategoryList.items.get(position));
                        favoriteButton.setTag("red");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        favoriteStore.removeFavorite( PlayerActivity.this, FourthCategoryList.items.get(position));
                        favoriteButton.setTag("gray");
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                } else if (MenuActivity.position ==5) {
                    throw new NullPointerException();
                }
            }
        });

        // Source, description and title come from the same list entry that the favorite check
        // used.
        player = findViewById(R.id.andExoPlayerView);

        // Each branch reads the item three times by index. List.get throws
        // IndexOutOfBoundsException when position is negative or not below the list size, which
        // would end onCreate.
        if (MenuActivity.position ==1) {

            player.setSource(FirstCategoryList.items.get(position).source);
            descText.setText(FirstCategoryList.items.get(position).description);
            titleText.setText(FirstCategoryList.items.get(position).title);

        }
        else if (MenuActivity.position ==2) {

            player.setSource(SecondCategoryList.items.get(position).source);
            descText.setText(SecondCategoryList.items.get(position).description);
            titleText.setText(SecondCategoryList.items.get(position).title);


        }
        else if (MenuActivity.position ==3) {

            player.setSource(ThirdCategoryList.shownItems.get(position).source);
            descText.setText(ThirdCategoryList.shownItems.get(position).description);
            titleText.setText(ThirdCategoryList.shownItems.get(position).title);

        }
        else if (MenuActivity.position ==4) {

            player.setSource(FourthCategoryList.items.get(position).source);
            descText.setText(FourthCategoryList.items.get(position).description);
            titleText.setText(FourthCategoryList.items.get(position).title);

        }
        else if (MenuActivity.position ==5) {
            throw new NullPointerException();
        }
    }
    @Override
    public void onDestroy() {
        // Ad objects are destroyed before super.onDestroy so their resources are released with the
        // screen.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
    /**
     * Reads the full favorites list from the store on every call and scans it with
     * VideoItem.equals. A null list or no match gives false, and the first match returns true.
     */
    public boolean isFavorite( VideoItem f) {
        List<VideoItem> favorites = favoriteStore.getFavorites(PlayerActivity.this);
        if (favorites != null) {
            for (VideoItem favorite : favorites) {
                if (favorite.equals(f)) {
                    return true;
                }
            }
        }
        return false;
    }
}
