/*
 * Receives URL-driven events identified by integer type codes, optionally with payloads.
 */
package app.webview;

public interface UrlEventListener {
    void onEvent(int type, Object value1, Object value2, Object value3);
    void onAction(int type);
    void onRequest(int type, Object data);
}
