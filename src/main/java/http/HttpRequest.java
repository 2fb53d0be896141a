package http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the payment client: its URL, method, body and headers.
 */
public class HttpRequest {
    public String url;
    public HttpMethod method;
    public String body;
    public Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(String url, HttpMethod method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
