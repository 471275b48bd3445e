// Stand-in for the feed server https://media-feed.example, which can't be had here: serves the files of
// one folder over HTTP on loopback. In a JVM started with -Djava.protocol.handler.pkgs=feedserver,
// https URLs of that host reach it through feedserver.https.Handler.
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FeedServer {
    public static final String HOST = "media-feed.example";

    private final HttpServer server;

    /** Serves folder's files under their names, e.g. folder/video1.json as /video1.json. */
    public FeedServer(final Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
                if (Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("feedserver." + HOST, "localhost:" + server.getAddress().getPort());
    }

    /** Stops serving: the feed host is then unreachable again. */
    public void stop() {
        System.clearProperty("feedserver." + HOST);
        server.stop(0);
    }
}
