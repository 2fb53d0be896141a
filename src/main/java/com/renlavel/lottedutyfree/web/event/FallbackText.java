/*
 * Text with an optional fallback; getFallbackText returns an empty string when the fallback is
 * missing, null or empty, while getText may return null.
 */
package com.renlavel.lottedutyfree.web.event;

import android.text.TextUtils;

public class FallbackText {
    private String text;
    private String fallback;

    public FallbackText(String text) {
        this.text = text;
    }

    public FallbackText(String text, String fallback) {
        this.text = text;
        this.fallback = fallback;
    }

    public String getFallbackText() {
        return (!TextUtils.isEmpty(fallback)) ? fallback : "";
    }

    public String getText() {
        return text;
    }
}
