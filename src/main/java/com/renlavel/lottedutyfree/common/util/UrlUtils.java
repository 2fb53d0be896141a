package com.renlavel.lottedutyfree.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;

public abstract class UrlUtils {

    /**
     * Case-insensitive substring test on the host, so "shop.example.com" contains "example".
     * Malformed URLs, URLs without a host and null arguments return false.
     */
    public static boolean isHostContaining(String url, String host) {
        try {
            URI uri = new URI(url);
            String testHost = uri.getHost();
            return testHost == null ? false : testHost.toLowerCase().contains(host.toLowerCase());
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns null for an empty url or a missing parameter. The value comes back decoded.
     */
    public static String getQueryParam(String url, String parameter) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(parameter);
    }

    /**
     * Appends even when key is already present, which can repeat the parameter. An empty url gives
     * "".
     */
    public static String withQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(key, value);
        return builder.build().toString();
    }

    /**
     * Keeps scheme, authority, path and fragment. url must be non-null.
     */
    public static String stripQuery(String url) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().toString();
    }
}
