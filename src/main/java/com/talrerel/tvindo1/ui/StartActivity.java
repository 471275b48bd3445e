/*
 * Start screen. It sets up the same banner and interstitial handling as PlayerActivity, then acts
 * on SplashActivity's update and rating flags. Buttons share the app, open the menu, about and
 * privacy screens, and open the store listing. Opening the menu or about screen also shows the
 * interstitial if one is loaded, and otherwise requests one.
 */
package com.talrerel.tvindo1.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrerel.tvindo1.R;

import app.tv.core.callback.LaterClickListener;
import app.tv.core.callback.RateClickListener;

public class StartActivity extends AppCompatActivity {
    /**
     * Per screen, unlike PlayerActivity's static field; destroyed in onDestroy.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public RelativeLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);


        bannerLayout = findViewById(R.id.startAppBanner);
        final LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // Uses the same placement id and size as PlayerActivity's banner.
        bannerAd = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50 );
        // Add the ad view to the activity layout
        bannerContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On banner failure the fallback layout replaces the whole banner container.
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
                // Reloads after dismissal so the next menu or about tap can show an ad.
                interstitialAd.loadAd();
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // When the interstitial fails, a StartApp ad is shown instead.
                StartAppAd.showAd( StartActivity.this);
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

        // With the update flag "on", linkUrl opens in a viewing app and this screen finishes.
        // finish() does not end onCreate, so the rating check and button setup below still run.
        if (SplashActivity.updateFlag.equals("on")) {
            String url = SplashActivity.linkUrl;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            finish();


        }
        // Only the exact value "on" enables the dialog. It can be cancelled, and its two buttons
        // hand control to the rate and later listeners.
        if (SplashActivity.rateEnabled.equals("on")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    this);
            builder.setCancelable(true);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("Perhatian ! ⭐⭐⭐⭐⭐");
            builder.setMessage(SplashActivity.rateMessage);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("BERI RATING ⭐",
                    new RateClickListener(this));

            builder.setNegativeButton("nanti",
                    new LaterClickListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }


        ImageView btnShare=this.findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Amazing APP");
                // The shared text ends with this app's package name, so it points to its own store
                // listing.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "See  from - https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent,"Share Application"));
            }
        });
        ImageView btnGuide=this.findViewById(R.id.btnGuide);
        btnGuide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // The menu opens first and the interstitial shows over it if already loaded.
                // Otherwise a load is requested so a later tap may show one.
                Intent iguide = new Intent(getBaseContext(),MenuActivity.class);
                startActivity(iguide);
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();


                }else
                {
                    interstitialAd.loadAd();
                }
            }
        });
        ImageView btnmore=this.findViewById(R.id.btnMore);
        btnmore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // Same order as the menu button: the about screen opens first, then the ad is
                // shown or requested.
                Intent iabout = new Intent(getBaseContext(),AboutActivty.class);
                startActivity(iabout);
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();


                }else
                {
                    interstitialAd.loadAd();
                }
            }
        });
        ImageView btnprivacy=this.findViewById(R.id.btnPrivacy);
        btnprivacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // The privacy screen opens without any ad.
                Intent iprivacy = new Intent(getBaseContext(),PrivacyActivty.class);
                startActivity(iprivacy);


            }
        });
        ImageView btnrate=this.findViewById(R.id.btnRate);
        btnrate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // The market: scheme targets the store app. The flags open it in a new task of its
                // own that is kept out of history. If no app handles the scheme,
                // ActivityNotFoundException falls back to the web store page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases both ads of this screen before super.onDestroy.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
