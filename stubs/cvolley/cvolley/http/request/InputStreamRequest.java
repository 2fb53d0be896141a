// Stand-in for the "cvolley" HTTP library (not on Maven Central): a request whose answer is the body's bytes.
package cvolley.http.request;

import android.content.Context;
import cvolley.http.Response;
import cvolley.http.error.HttpError;
import java.util.Collections;
import java.util.Map;

public class InputStreamRequest {
    /** method: 0 GET, 1 POST. */
    private final int method;
    private final String url;
    private final Response.Listener<byte[]> listener;
    private final Response.ErrorListener errorListener;
    private final Map<String, String> headers;
    /** Headers of the answer, set by the queue before the response is delivered. */
    public Map<String, String> responseHeaders = Collections.emptyMap();

    public InputStreamRequest(Context context, int method, String url, Response.Listener<byte[]> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean hasErrorListener() {
        return errorListener != null;
    }

    public void deliverResponse(byte[] body) {
        if (listener != null) {
            listener.onResponse(body);
        }
    }

    public void deliverError(HttpError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
