package app.model;

import android.webkit.JsResult;

/**
 * EventBus event that the hidden web view posts for a page's JavaScript alert: the screen shows the
 * message and answers the pending result (confirm or cancel).
 */
public class JsDialogRequest {
    private final JsResult result;
    private final String message;

    public JsDialogRequest(JsResult result, String message) {
        this.result = result;
        this.message = message;
    }

    public JsResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
