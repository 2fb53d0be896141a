/*
 * Carries the WebView instance itself along with an open flag, so receivers act on that same view
 * object rather than a copy.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import android.webkit.WebView;

public class WebViewOpenEvent {
    public boolean isOpen = false;
    public WebView webView;

    /**
     * 内容のwebviewをオープン.
     *
     * @param webView オープンしたwebview
     * @param isOpen  オープンするか
     */
    public WebViewOpenEvent(WebView webView, boolean isOpen) {
        this.webView = webView;
        this.isOpen = isOpen;
    }
}
