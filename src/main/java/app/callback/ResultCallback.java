/*
 * A callback that reports either a success result or an error code and message.
 */
package app.callback;

public interface ResultCallback {

    void onSuccess(Object data);

    void onError(String errCode, String errMessage);
}
