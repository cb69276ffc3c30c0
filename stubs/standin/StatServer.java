package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stat server behind http://stat.sdk.example/api/V3/..., which can't be had here: a small
 * server on 127.0.0.1 answering the SDK's form POSTs. While it runs, the JVM's standard proxy setting
 * (http.proxyHost/http.proxyPort) points the code's URLs at it. The place list is its data file places.json.
 */
public final class StatServer {

    /** Each POST received, as "path?form body". */
    public static final List<String> received = new CopyOnWriteArrayList<String>();
    private static HttpServer server;

    /** Starts the server once and points the proxy setting at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            for (String path : new String[]{"/api/V3/init/player", "/api/V3/place/list", "/api/V3/place/show"}) {
                server.createContext(path, StatServer::answer);
            }
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        received.add(path + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply = "{\"status_code\":\"201\"}";
        if (path.endsWith("/place/list")) {
            reply = "{\"status_code\":\"201\",\"data\":" + Files.readString(Paths.get("stubs/standin/places.json")) + "}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
