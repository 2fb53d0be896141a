/*
 * Listener that the web view client notifies with an integer event code, either alone or with
 * attached data.
 */
package com.renlavel.lottedutyfree.tablet.webview;

public interface WebViewCallback {
	void onEvent(int code);
	void onEventWithData(int code, Object data);
	void onEventWithExtras(int code, Object dataList, Object item, Object listener);
}
