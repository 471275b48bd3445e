/*
 * Shows an about page in a WebView. onCreate inflates the layout, turns on built-in zoom controls
 * and JavaScript, and installs a client that leaves each link to the default WebViewClient
 * decision. It then loads the URL held in the about string resource.
 */
package com.talrerel.tvindo1.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrerel.tvindo1.R;

public class AboutActivty extends Activity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        webView = findViewById(R.id.wv);

        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new UrlWebViewClient());

        webView.loadUrl(getString(R.string.about));
    }

    /**
     * Setting any client at all means a link tapped in the page loads inside this WebView instead
     * of being handed to another app.
     */
    public class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

            return super.shouldOverrideUrlLoading(view, urlNewString);
        }
    }
}
