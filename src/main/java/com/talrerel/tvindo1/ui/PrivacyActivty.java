/*
 * Shows the privacy page, whose address comes from a string resource, in a WebView with zoom
 * controls and JavaScript enabled. http and https links from that page open in an outside app
 * instead of the WebView.
 */
package com.talrerel.tvindo1.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrerel.tvindo1.R;

public class PrivacyActivty extends Activity {

  public WebView webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.privacy);

    webView = findViewById(R.id.wvprivacy);

    WebSettings settings = webView.getSettings();
    settings.setBuiltInZoomControls(true);
    settings.setJavaScriptEnabled(true);

    // The call below replaces this client, so link handling comes from the subclass defined there.
    webView.setWebViewClient(new PageWebClient());
    webView.loadUrl(getString(R.string.privacy));

    /* Opens http and https links in an external app */
    webView.setWebViewClient(new PageWebClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading http and https links itself after handing
        // them off. Null or other schemes return false and load in place.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
          view.getContext().startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          return true;
        } else {
          return false;
        }
      }
    });
  }

  /**
   * Defers every decision to WebViewClient's default.
   */
  public class PageWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return super.shouldOverrideUrlLoading(view, url);
    }
  }
}
