/*
 * Passes content and file Uris through as strings and rejects other schemes with a checked
 * exception.
 */
package app.tv.core.util;

import android.content.Context;
import android.net.Uri;

import java.net.URISyntaxException;

/** Turns a picked video's Uri into what the player opens. */
public class PathUtil {
    /** A content or file Uri as the player's source; any other Uri is no local file. */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        String scheme = uri.getScheme();
        // Comparing against the constant first lets a Uri without a scheme fall through to the
        // throw.
        if ("content".equals(scheme) || "file".equals(scheme)) {
            return uri.toString();
        }
        throw new URISyntaxException(uri.toString(), "Not a local file");
    }
}
