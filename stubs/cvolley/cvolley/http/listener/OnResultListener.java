// Stand-in for the "cvolley" HTTP library (not on Maven Central): the results of requests.
package cvolley.http.listener;

import org.json.JSONObject;

public interface OnResultListener {
    void onSuccessJson(JSONObject object);

    void onSuccessString(String resultString);

    void onSuccessFileDown(byte[] resultBytes);

    void onError(String errVal);
}
