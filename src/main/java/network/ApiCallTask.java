/*
 * Turns an HttpRequest into an OkHttp call, runs it synchronously and copies the status code and
 * whole body into an HttpResponse. Each call builds its own client with newBuilder, which keeps
 * the ApiClient base client's settings and adds only this task's interceptors.
 */
package network;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.renlavel.lottedutyfree.common.AppContextHolder;

import http.HttpMethod;
import http.HttpRequest;
import http.HttpResponse;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs one HttpRequest on the calling thread. The system property lotte.server.url (the app's
 * server setting, e.g. "http://127.0.0.1:8080/") sends the request to that server, the host name
 * becoming the first path segment.
 */
public class ApiCallTask {
    private final ApiClient client;
    private final HttpRequest request;
    private final List<Interceptor> interceptors;

    public ApiCallTask(ApiClient client, HttpRequest request, List<Interceptor> interceptors) {
        this.client = client;
        this.request = request;
        this.interceptors = interceptors;
    }

    public HttpResponse execute() throws IOException {
        String url = request.url;
        String server = AppContextHolder.getServerUrl();
        if (server != null) {
            // The scheme is cut off and the rest, host first, is appended to the server value, so
            // that value needs its trailing slash. Without a server setting the URL is used
            // unchanged.
            url = server + url.replaceFirst("^https?://", "");
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Any method other than POST goes out as OkHttp's default GET. A null body is sent as an
        // empty JSON-typed body.
        if (request.method == HttpMethod.POST) {
            builder.post(RequestBody.create(MediaType.get("application/json"), request.body == null ? "" : request.body));
        }
        OkHttpClient.Builder httpClient = client.httpClient.newBuilder();
        for (Interceptor interceptor : interceptors) {
            httpClient.addInterceptor(interceptor);
        }
        // The body is read fully into memory before try-with-resources closes the response, and a
        // failed call throws IOException to the caller.
        try (Response response = httpClient.build().newCall(builder.build()).execute()) {
            HttpResponse out = new HttpResponse();
            out.statusCode = response.code();
            out.body = response.body() == null ? null : response.body().bytes();
            return out;
        }
    }
}
