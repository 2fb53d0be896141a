/*
 * Pairs a WebView JsResult with its dialog message, so the receiver can show the message and
 * answer the pending dialog through the JsResult.
 */
package com.renlavel.lottedutyfree.web.event;

import android.webkit.JsResult;

public class JsDialogResult {
    private JsResult result;
    private String message;

    public JsDialogResult(JsResult result, String message) {
        this.result = result;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public JsResult getResult() {
        return result;
    }
}
