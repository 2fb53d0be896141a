package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes a request by its path (after Exchange has taken off the host segment and the country
 * segment) and method to the handler a family registered. Each family is one *Handlers class with
 * a static register(Dispatcher, Data); add a line below for a new one.
 */
final class Dispatcher implements HttpHandler {

    private final Map<String, Map<String, Handler>> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, Handler> putPrefixes = new LinkedHashMap<>();
    private final Sessions sessions = new Sessions();

    Dispatcher(Data data) {
        StartHandlers.register(this, data);
        HomeHandlers.register(this, data);
        ImageHandlers.register(this, data);
        ProductHandlers.register(this, data);
        SearchHandlers.register(this, data);
        CategoryHandlers.register(this, data);
        TripTalkHandlers.register(this, data);
        SettingsHandlers.register(this, data);
        WidgetHandlers.register(this, data);
        MakeupHandlers.register(this, data);
        PushHandlers.register(this, data);
        CartHandlers.register(this, data);
        RankingHandlers.register(this, data);
        ScanHandlers.register(this, data);
        BeaconHandlers.register(this, data);
        ReviewHandlers.register(this, data);
        LoginHandlers.register(this, data);
        MoreHandlers.register(this, data);
        CouponHandlers.register(this, data);
        ShareHandlers.register(this, data);
        PassportHandlers.register(this, data);
        AwsHandlers.register(this, data);
        BenefitHandlers.register(this, data);
        CornerHandlers.register(this, data);
        PanHandlers.register(this, data);
    }

    /** A GET handler for every path under the prefix (e.g. "images/"). */
    void getUnder(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    /** A PUT handler for every path under the prefix (e.g. a media bucket's objects). */
    void putUnder(String prefix, Handler handler) {
        putPrefixes.put(prefix, handler);
    }

    void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    void add(String method, String path, Handler handler) {
        routes.computeIfAbsent(path, p -> new HashMap<>()).put(method, handler);
    }

    @Override
    public void handle(HttpExchange http) throws IOException {
        try {
            Exchange ex = new Exchange(http, sessions);
            for (Map.Entry<String, Handler> entry : putPrefixes.entrySet()) {
                if ("PUT".equals(ex.method()) && ex.path().startsWith(entry.getKey())) {
                    entry.getValue().handle(ex);
                    return;
                }
            }
            Map<String, Handler> byMethod = routes.get(ex.path());
            Handler under = byMethod == null && "GET".equals(ex.method()) ? under(ex.path()) : null;
            if (under != null) {
                under.handle(ex);
            } else if (byMethod == null) {
                ex.error(404, "no such endpoint: " + ex.path());
            } else if (!byMethod.containsKey(ex.method())) {
                ex.error(405, ex.method() + " not allowed on " + ex.path());
            } else {
                byMethod.get(ex.method()).handle(ex);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            Exchange.send(http, 500, "application/json; charset=UTF-8", error.toString());
        } finally {
            http.close();
        }
    }

    private Handler under(String path) {
        for (Map.Entry<String, Handler> entry : prefixes.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
