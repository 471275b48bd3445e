/*
 * Drives the launch path under Robolectric. SplashActivity loads settings from the feed into its
 * static fields, and a timer that fires within five seconds starts StartActivity, which acts on
 * those settings by opening a link, showing a rate dialog or showing its buttons. The about and
 * privacy web pages and the push service are checked as well. The TestFeed rule serves a feed only
 * when a test asks for one and stops it afterwards. The settings fields are static and outlive
 * each test in the same JVM, so restoreDefaults runs after every test.
 */
package com.talrerel.tvindo1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.google.firebase.messaging.RemoteMessage;
import com.talrerel.tvindo1.ui.AboutActivty;
import com.talrerel.tvindo1.ui.MenuActivity;
import com.talrerel.tvindo1.ui.PrivacyActivty;
import com.talrerel.tvindo1.ui.SplashActivity;
import com.talrerel.tvindo1.ui.StartActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Launch, remote settings, start screen, about and privacy pages, push messages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public TestFeed feed = new TestFeed();

    /**
     * Puts back the values that unreachableFeedKeepsTheDefaults asserts. Without this, settings
     * served by an earlier test would leak into it and make the result depend on test order.
     */
    @After
    public void restoreDefaults() {
        SplashActivity.bannerPlacementId = "appid";
        SplashActivity.interstitialPlacementId = "banner";
        SplashActivity.updateFlag = "update";
        SplashActivity.linkUrl = "link";
        SplashActivity.rateMessage = "rate";
        SplashActivity.rateEnabled = "rate";
    }

    @Test
    public void servedSettingsReachTheStartScreen() throws Exception {
        // serve(String) writes this JSON as video1.json, the only file served, so these values can
        // only come from that file.
        feed.serve("{\"settings\": {\"appid\": \"a1\", \"banner\": \"b1\", \"update\": \"on\","
                + " \"link\": \"https://example.org/new\", \"rate\": \"on\", \"rate_message\": \"Rate us\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The settings arrive asynchronously, so the main looper is pumped until the served update
        // flag ("on") replaces the default "update".
        TestFeed.idleUntil(() -> "on".equals(SplashActivity.updateFlag));
        assertEquals("a1 b1 https://example.org/new on Rate us",
                SplashActivity.bannerPlacementId + " " + SplashActivity.interstitialPlacementId
                + " " + SplashActivity.linkUrl + " " + SplashActivity.rateEnabled + " " + SplashActivity.rateMessage);
        // Nothing has been started yet, because the next screen waits for a timer. idleFor
        // advances the paused looper's clock by five seconds, which fires it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The splash's own intent is passed on, so StartActivity starts as it would after a real
        // launch.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // With update "on", StartActivity opens linkUrl at once and finishes itself. It still
        // shows the rate dialog, since rate is also "on".
        assertEquals("https://example.org/new", shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(start.isFinishing());
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(rate).getMessage());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.talrerel.tvindo1",
                shadowOf(start).getNextStartedActivity().getDataString());
        // The positive click dismissed the dialog, so it is shown again before the negative button
        // is tested. The negative button only closes the dialog and starts nothing.
        rate.show();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void unreachableFeedKeepsTheDefaultsAndTheButtonsOpenTheirScreens() throws Exception {
        // No feed is served in this test, so the settings request fails and every field keeps its
        // default.
        Robolectric.buildActivity(SplashActivity.class).setup();
        CountDownLatch loaded = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so once this task runs, every task
        // queued before it (the splash's load) has finished. The idle that follows then delivers
        // any results those tasks posted to the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        shadowOf(getMainLooper()).idle();
        assertEquals("appid banner update rate",
                SplashActivity.bannerPlacementId + " " + SplashActivity.interstitialPlacementId
                + " " + SplashActivity.updateFlag + " " + SplashActivity.rateEnabled);

        // With default settings, StartActivity stays open and shows no dialog. The test expects
        // the StartApp banner to be visible and the Audience Network banner container to be gone.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertFalse(start.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, start.findViewById(R.id.startAppBanner).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.banner_container).getVisibility());
        start.findViewById(R.id.btnGuide).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btnMore).performClick();
        assertEquals(AboutActivty.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(PrivacyActivty.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The rate button uses the market: scheme, while the dialog's positive button in the first
        // test uses the https Play store address.
        start.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=com.talrerel.tvindo1", shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutAndPrivacyLoadTheirShippedPagesAndPrivacyLinksOpenOutside() throws Exception {
        AboutActivty about = Robolectric.buildActivity(AboutActivty.class).setup().get();
        assertEquals("file:///android_asset/about.html", shadowOf(about.webView).getLastLoadedUrl());
        // open throws IOException if the asset is missing, so this checks that the page is
        // actually packaged, not just that the URL was requested.
        about.getAssets().open("about.html").close();

        PrivacyActivty privacy = Robolectric.buildActivity(PrivacyActivty.class).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        privacy.getAssets().open("privacy.html").close();
        WebViewClient client = shadowOf(privacy.webView).getWebViewClient();
        // Returning true means the WebView does not load the page itself; the link goes to another
        // activity instead. Asset links return false and stay inside the WebView.
        assertTrue(client.shouldOverrideUrlLoading(privacy.webView, "https://example.org/policy"));
        assertEquals("https://example.org/policy", shadowOf(privacy).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(privacy.webView, "file:///android_asset/dmca.html"));
    }

    @Test
    public void pushMessagesReachTheRegisteredService() {
        // Checks that the manifest registers the service for this action within the app's package.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.talrerel.tvindo1");
        assertEquals(MyFirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name);
        // A message built from an empty Bundle has no notification and no data; the test passes as
        // long as handling it does not throw.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(new Bundle()));
    }
}
