/*
 * Performs a single launch and prints what it produces. It serves the sample feed and resolves the
 * launcher activity from the manifest, then builds that activity. Once the background loads have
 * drained and the launcher's timer has run, it builds the screen that was started. Finally it
 * prints that screen's class and SplashActivity's static settings. Nothing is asserted, so the run
 * only fails on an exception.
 */
package com.talrerel.tvindo1;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.talrerel.tvindo1.ui.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start (mvn -q test -Dtest=Start): does the host's part under Robolectric and no more. Serves the
 * sample feed in stubs/feed through the feed server stand-in, launches the launcher screen, lets its
 * timer run, and prints the screen that shows and the settings that were loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public TestFeed feed = new TestFeed();

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        feed.serve();
        // Because the launcher activity is resolved from the manifest rather than named, the run
        // follows whichever activity the manifest declares as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrerel.tvindo1");
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>)
                Class.forName(launcher.getComponent().getClassName()), launcher).setup().get();
        // The same drain as in LaunchTest: a task queued behind the launcher's loads on the serial
        // executor. The await result is ignored, so after ten seconds the run goes on even if the
        // loads have not finished.
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        loaded.await(10, TimeUnit.SECONDS);
        // Advances the looper clock five seconds so that the launcher's timer fires. If nothing
        // was started by then, next is null and the line after it throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity((Class<? extends Activity>)
                Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        System.out.println("Settings: bannerPlacementId=" + SplashActivity.bannerPlacementId
                + ", interstitialPlacementId=" + SplashActivity.interstitialPlacementId
                + ", updateFlag=" + SplashActivity.updateFlag + ", linkUrl=" + SplashActivity.linkUrl
                + ", rateEnabled=" + SplashActivity.rateEnabled + ", rateMessage=" + SplashActivity.rateMessage);
    }
}
