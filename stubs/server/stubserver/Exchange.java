package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it. With the setting, the app builds URLs as
 * {server}/{host name}/{country}/{endpoint}, e.g. /m.eng.lps.example.com/kr/app/checkSigningKey.json,
 * so the host segment (when more segments follow it) and a two-letter country segment are taken
 * off and path() is the endpoint as the Retrofit services name it.
 */
final class Exchange {

    private static final Pattern HOST_LANG = Pattern.compile("(?:^|\\.)(kor|eng|jpn|chn|tcn)\\.");
    private static final Pattern COUNTRY = Pattern.compile("[a-z]{2}");

    private final HttpExchange http;
    private final Sessions sessions;
    private final String host;
    private final String country;
    private final String path;
    private final Map<String, List<String>> query;
    private final Map<String, String> cookies = new HashMap<>();
    private final Map<String, List<String>> form;
    private final String body;
    private final byte[] rawBody;
    private JsonObject json;
    private Sessions.Session session;

    Exchange(HttpExchange http, Sessions sessions) throws IOException {
        this.http = http;
        this.sessions = sessions;
        List<String> segments = new ArrayList<>();
        for (String segment : http.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                segments.add(decode(segment));
            }
        }
        host = segments.size() > 1 && segments.get(0).contains(".") ? segments.remove(0) : "";
        country = segments.size() > 1 && COUNTRY.matcher(segments.get(0)).matches() ? segments.remove(0) : "";
        path = String.join("/", segments);
        query = parseQuery(http.getRequestURI().getRawQuery());
        List<String> cookieHeaders = http.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList());
        for (String header : cookieHeaders) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        rawBody = http.getRequestBody().readAllBytes();
        body = new String(rawBody, StandardCharsets.UTF_8);
        String type = http.getRequestHeaders().getFirst("Content-Type");
        form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parseQuery(body) : Collections.emptyMap();
    }

    String method() {
        return http.getRequestMethod().toUpperCase(Locale.ROOT);
    }

    String path() {
        return path;
    }

    /** The host name the app meant, e.g. "m.kor.lps.example.com"; empty when the URL had none. */
    String host() {
        return host;
    }

    String country() {
        return country.isEmpty() ? "kr" : country;
    }

    /** The base of this server as the client reached it, ending in "/". */
    String origin() {
        return "http://" + http.getRequestHeaders().getFirst("Host") + "/";
    }

    /** First value of a query, form or JSON body parameter; null when absent. */
    String param(String name) {
        List<String> values = query.get(name);
        if (values == null) {
            values = form.get(name);
        }
        if (values != null && !values.isEmpty()) {
            return values.get(0);
        }
        JsonObject body = json();
        if (body != null && body.has(name) && body.get(name).isJsonPrimitive()) {
            return body.get(name).getAsString();
        }
        return null;
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    List<String> params(String name) {
        return query.getOrDefault(name, form.getOrDefault(name, Collections.emptyList()));
    }

    String body() {
        return body;
    }

    /** The body as a JSON object, or null when it is not one. */
    JsonObject json() {
        if (json == null && body.trim().startsWith("{")) {
            json = JsonParser.parseString(body).getAsJsonObject();
        }
        return json;
    }

    /** The body as any JSON value (e.g. a list of option numbers), or null when empty. */
    JsonElement jsonBody() {
        return body.trim().isEmpty() ? null : JsonParser.parseString(body);
    }

    /** A request header's first value; null when absent. */
    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** The raw request body, for bodies that aren't text (an uploaded file). */
    byte[] rawBody() {
        return rawBody;
    }

    String cookie(String name) {
        return cookies.get(name);
    }

    /**
     * The language the request asks for, as one of ko, en, ja, zh, tw: the first of the given
     * parameters that is set, else the host name's language, else the lang_mc cookie, else en.
     */
    String lang(String... paramNames) {
        for (String name : paramNames) {
            String value = param(name);
            if (value != null && !value.isEmpty()) {
                return Data.langCode(value);
            }
        }
        Matcher matcher = HOST_LANG.matcher(host);
        if (matcher.find()) {
            return Data.langCode(matcher.group(1));
        }
        String cookie = cookie("lang_mc");
        return cookie != null && !cookie.isEmpty() ? Data.langCode(cookie) : "en";
    }

    /** The caller's session, found by its JSESSIONID cookie or started (and sent) here. */
    Sessions.Session session() {
        if (session == null) {
            session = sessions.find(cookie("JSESSIONID"));
            if (session == null) {
                session = sessions.create();
                setCookie("JSESSIONID", session.id);
            }
        }
        return session;
    }

    void setHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    void setCookie(String name, String value) {
        http.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
    }

    void ok(JsonElement json) throws IOException {
        send(http, 200, "application/json; charset=UTF-8", json.toString());
    }

    void text(String text) throws IOException {
        send(http, 200, "text/plain; charset=UTF-8", text);
    }

    void bytes(String type, byte[] bytes) throws IOException {
        http.getResponseHeaders().set("Content-Type", type);
        http.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    void empty() throws IOException {
        http.sendResponseHeaders(200, -1);
    }

    void error(int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        error.addProperty("path", path);
        send(http, status, "application/json; charset=UTF-8", error.toString());
    }

    static void send(HttpExchange http, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", type);
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
