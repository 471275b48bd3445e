/*
 * Runs one download per execute call. The result string travels from doInBackground to
 * onPostExecute, where null marks a failed fetch.
 */
package app.tv.core.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import app.tv.core.callback.SplashLoadListener;

/**
 * Fetches the feed off the main thread and hands its text to the listener on the main thread. When
 * the fetch fails, nothing is handed on.
 */
public class LoadTask extends AsyncTask<Void, Void, String> {
    private final SplashLoadListener listener;

    public LoadTask(SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        try (Scanner scanner = new Scanner(new URL("https://media-feed.example/video1.json").openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body has no token and yields "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String feed) {
        if (feed != null) {
            listener.onLoaded(feed);
        }
    }
}
