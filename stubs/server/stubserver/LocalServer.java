package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the shop's API and web server, which can't be had: a local HTTP server (JDK
 * com.sun.net.httpserver) on a free loopback port that answers the endpoints the app calls,
 * computed from the request and from the JSON files under stubs/server/data (see Data).
 *
 * start() also sets the system property lotte.server.url to the base URL it returns, so that
 * DefineUrl (and the other places that pick a server) send every request here; stop() clears it.
 */
public final class LocalServer {

    /** The setting read by DefineUrl.getServerUrl(). */
    public static final String URL_PROPERTY = "lotte.server.url";

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    /** The port of the first start: a restarted server takes it again, so the clients the app keeps for the process still reach it. */
    private static int port;

    private LocalServer() {
    }

    /** Starts the server once (later calls return the same URL and point the setting at it again), e.g. "http://127.0.0.1:41234/". */
    public static synchronized String start() {
        if (server != null) {
            // the property is the process's, the server this class loader's: a test in another Robolectric sandbox may have pointed it elsewhere
            System.setProperty(URL_PROPERTY, baseUrl);
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.createContext("/", new Dispatcher(new Data()));
        server.setExecutor(executor);
        server.start();
        InetSocketAddress address = server.getAddress();
        port = address.getPort();
        baseUrl = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        if (baseUrl.equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
        baseUrl = null;
    }

    /** Runs the server alone until the process is stopped, printing its base URL. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }
}
