// Stand-in for the "cvolley" HTTP library (not on Maven Central): hands out the listeners for each kind of answer.
package cvolley.http.listener;

import cvolley.http.Response;
import org.json.JSONObject;

public interface OnReceiveListener {
    Response.Listener<JSONObject> onReceiveJsonListener();

    Response.Listener<String> onReceiveStringListener();

    Response.Listener<byte[]> onReceiveByteListener();

    Response.ErrorListener onReceiveErrorListener();
}
