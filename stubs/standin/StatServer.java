package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the stat server behind http(s)://stat.sdk.example/api/V3/..., which can't be had here: a small
 * server on 127.0.0.1 answering the SDK's form POSTs, over HTTP and over TLS. While it runs, the JVM's standard
 * proxy settings (http.proxyHost/Port, https.proxyHost/Port) point the code's URLs at it; for HTTPS it is the
 * proxy that answers CONNECT and passes the bytes on to its TLS server. Its certificate, for stat.sdk.example, is
 * made by the JDK's keytool into target/standin.p12 and is the one the JVM's HTTPS connections trust while it runs.
 * The place list is its data file places.json.
 */
public final class StatServer {

    /** Each POST received, as "path?form body", with "https:" before the path when it came over TLS. */
    public static final List<String> received = new CopyOnWriteArrayList<String>();
    private static HttpServer server;
    private static ServerSocket proxy;
    private static SSLContext tls;

    /** Starts the server once and points the proxy settings and HTTPS trust at it. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            tls = tls(new File("target/standin.p12"), "standin".toCharArray());
            HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            for (String path : new String[]{"/api/V3/init/player", "/api/V3/place/list", "/api/V3/place/show"}) {
                server.createContext(path, StatServer::answer);
                secure.createContext(path, StatServer::answer);
            }
            server.start();
            secure.start();
            proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> tunnel(secure.getAddress().getPort()));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    private static SSLContext tls(File store, char[] password) throws Exception {
        if (!store.exists()) {
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                    "-keystore", store.getPath(), "-storepass", new String(password), "-dname", "CN=stat.sdk.example",
                    "-ext", "san=dns:stat.sdk.example").inheritIO().start().waitFor();
        }
        KeyStore keys = KeyStore.getInstance(store, password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    /** The proxy: each CONNECT is answered and then joined to the TLS server, byte for byte both ways. */
    private static void tunnel(int securePort) {
        while (true) {
            try {
                Socket client = proxy.accept();
                InputStream request = client.getInputStream();
                for (int last = 0; last != 0x0d0a0d0a; ) {
                    int b = request.read();
                    if (b < 0) {
                        throw new IOException("CONNECT cut short");
                    }
                    last = (last << 8) | b;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Socket target = new Socket(InetAddress.getLoopbackAddress(), securePort);
                InputStream answer = target.getInputStream();
                daemon(() -> pipe(request, target));
                daemon(() -> pipe(answer, client));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try (Socket out = to) {
            in.transferTo(out.getOutputStream());
        } catch (IOException e) {
            // the other side closed
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        received.add((exchange instanceof HttpsExchange ? "https:" : "") + path + "?"
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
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
