// Stand-in for the "cvolley" HTTP library (not on Maven Central): why a request failed.
package cvolley.http.error;

public class HttpError extends Exception {
    public HttpError(String message) {
        super(message);
    }

    public HttpError(Throwable cause) {
        super(cause);
    }
}
