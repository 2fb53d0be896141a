/*
 * Small wrappers over android.net.Uri that add or read one query parameter on a URL string. An
 * empty or null base short-circuits instead of being parsed.
 */
package com.renlavel.lottedutyfree.util;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtil {

    public static String appendQueryParameter(String base, String key, String value) {
        if (TextUtils.isEmpty(base)) {
            return "";
        }

        Uri uri = Uri.parse(base);
        Uri.Builder builder = uri.buildUpon();
        // The Builder encodes key and value and keeps existing parameters, so a repeated key is
        // added again, not replaced.
        builder.appendQueryParameter(key, value);

        return builder.build().toString();
    }

    public static String getQueryParameter(String base, String key) {
        if (TextUtils.isEmpty(base)) {
            return null;
        }

        Uri uri = Uri.parse(base);

        // Returns the decoded first value, or null when the key is missing.
        return uri.getQueryParameter(key);
    }

    public static String appendReturnUrl(String base, String returnUrl) {
        // The return URL is encoded as one value, so its own query cannot mix with the base's
        // parameters.
        return appendQueryParameter(base, "returnurl", returnUrl);
    }
}
