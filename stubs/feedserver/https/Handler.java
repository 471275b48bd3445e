// Part of the feed server stand-in: java.protocol.handler.pkgs=feedserver makes this the JVM's handler of
// https URLs. A host that a running FeedServer stands in for is reached over plain HTTP on loopback; any
// other host is unknown, as this machine reaches no other.
package feedserver.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;

public class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        String local = System.getProperty("feedserver." + url.getHost());
        if (local == null) {
            throw new UnknownHostException(url.getHost());
        }
        // Unlike the JDK's https handler, this uses no TLS, and any host without a running
        // FeedServer fails as unknown.
        return new URL("http://" + local + url.getFile()).openConnection();
    }
}
