package com.talrerel.tvindo1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.talrerel.tvindo1.R;

import app.tv.core.callback.SplashLoadListener;
import app.tv.core.util.LoadTask;

public class SplashActivity extends AppCompatActivity
{
    /**
     * Defaults read by StartActivity and PlayerActivity. bannerPlacementId is the banner's placement
     * and interstitialPlacementId the interstitial's. updateFlag and rateEnabled enable their
     * features only when they equal "on".
     */
    public static String bannerPlacementId = "appid";
    public static String interstitialPlacementId = "banner";
    public static String updateFlag = "update";
    public static String linkUrl = "link";
    public static String rateMessage = "rate";
    public static String rateEnabled = "rate";

    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.splash);
        AudienceNetworkAds.initialize(this);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Turns off StartApp's own splash ad so it does not show on top of this screen.
        StartAppAd.disableSplash();
        // The load task and the timer start together. The timer does not wait for the task, so the
        // start screen opens after 5000 ms either way. Ticks come every 1000 ms and do nothing.
        new LoadTask(new SplashLoadListener(this))
            .execute();
        // Moves on to the start screen after five seconds, unless the screen is closed first
        timer = new CountDownTimer(5000L, 1000L)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
            }

            @Override
            public void onFinish() {
                Intent start = new Intent(SplashActivity.this.getBaseContext(), StartActivity.class);

                SplashActivity.this.startActivity(start);
                // Finishing keeps the splash out of the back stack.
                SplashActivity.this.finish(); } }
            .start();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
