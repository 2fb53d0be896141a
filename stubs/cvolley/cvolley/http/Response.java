// Stand-in for the "cvolley" HTTP library (not on Maven Central): the callbacks of a request.
package cvolley.http;

import cvolley.http.error.HttpError;

public final class Response {
    private Response() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(HttpError error);
    }
}
