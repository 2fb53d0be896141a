// Stand-in for the "cvolley" HTTP library (not on Maven Central): the headers of each answer.
package cvolley.http.listener;

import java.util.Map;

public interface OnResponseHeaderListener {
    void onResponseHeader(Map<String, String> headers);
}
