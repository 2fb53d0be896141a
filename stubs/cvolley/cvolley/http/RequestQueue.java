// Stand-in for the "cvolley" HTTP library (not on Maven Central): runs requests one after another on a background
// thread with HttpURLConnection and delivers answers, headers and errors on the main thread.
package cvolley.http;

import android.os.Handler;
import android.os.Looper;
import cvolley.http.error.HttpError;
import cvolley.http.listener.OnResponseHeaderListener;
import cvolley.http.listener.OnResultListener;
import cvolley.http.request.InputStreamRequest;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnResultListener resultListener;
    private OnResponseHeaderListener headerListener;

    /** Told of failures of requests that have no error listener of their own. */
    public void setListener(OnResultListener listener) {
        resultListener = listener;
    }

    public void setHeaderListener(OnResponseHeaderListener listener) {
        headerListener = listener;
    }

    public void addRequestQueue(final InputStreamRequest request) {
        executor.execute(() -> {
            try {
                final Map<String, String> headers = new HashMap<>();
                final byte[] body = fetch(request, headers);
                main.post(() -> {
                    if (headerListener != null) {
                        headerListener.onResponseHeader(headers);
                    }
                    request.responseHeaders = headers;
                    request.deliverResponse(body);
                });
            } catch (final IOException e) {
                main.post(() -> {
                    if (request.hasErrorListener()) {
                        request.deliverError(new HttpError(e));
                    } else if (resultListener != null) {
                        resultListener.onError(e.toString());
                    }
                });
            }
        });
    }

    private static byte[] fetch(InputStreamRequest request, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod(request.getMethod() == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                connection.setRequestProperty(h.getKey(), h.getValue());
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + request.getUrl());
            }
            for (Map.Entry<String, List<String>> h : connection.getHeaderFields().entrySet()) {
                if (h.getKey() != null && !h.getValue().isEmpty()) {
                    headers.put(h.getKey(), h.getValue().get(0));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
