/*
 * Tests URL hosts with java.net.URI, and reads, appends or removes query parameters with
 * android.net.Uri. It also parses loose query strings into an ordered map of value lists, and
 * hashes text to SHA-256 hex. Host tests return false on any parse error instead of throwing.
 */
package com.renlavel.lottedutyfree.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class UrlUtils {

    /**
     * Substring test without regard to case, so host "m.shop.example" contains "shop", and so does
     * "shopping.net". A null url or host, and any parse error, give false.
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
     * Case-insensitive test that the host is the domain or one under it, so "m.shop.example" is
     * under "shop.example" and "shop.example.net" is not. Malformed URLs, URLs without a host and
     * null arguments return false.
     */
    public static boolean isHostUnder(String url, String domain) {
        try {
            URI uri = new URI(url);
            String testHost = uri.getHost();
            return testHost != null && (testHost.equalsIgnoreCase(domain) || testHost.toLowerCase().endsWith("." + domain.toLowerCase()));
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Null or empty gives null; otherwise Uri returns the first decoded value, or null when the
     * parameter is absent.
     */
    public static String getQueryParam(String url, String parameter) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(parameter);
    }

    /**
     * Appends even when the key already exists, so the key can repeat; a null value becomes
     * "key=". For example, "?x=1" with y and 2 becomes "?x=1&y=2".
     */
    public static String withQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(key, value == null ? "" : value);
        return builder.build().toString();
    }

    /**
     * Only the query is removed; the scheme, host, path and fragment stay.
     */
    public static String stripQuery(String url) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().toString();
    }

    // The members below come from the Kotlin copy of this class (UrlUtils.kt), kept out of the build.

    public static String getFirstParam(String name, Map<String, List<String>> params) {
        // Null when the name is absent or its list is empty; params itself must not be null.
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * Trims the text, strips surrounding double quotes and turns "\/" into "/". It keeps only what
     * follows the first '?' and splits the rest on '&', with the key taken from before the first
     * '='. Values are URL-decoded as UTF-8, and keys are only trimmed. Repeated keys collect their
     * values in order, and LinkedHashMap keeps the order in which keys first appear. Example:
     * "\"a=1&b=x%20y&a=2\"" gives {a=[1, 2], b=[x y]}.
     */
    public static Map<String, List<String>> parseQuery(String raw) {
        String s = raw.trim();
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '"') start++;
        while (end > start && s.charAt(end - 1) == '"') end--;
        s = s.substring(start, end);
        s = s.replace("\\/", "/");
        int qIdx = s.indexOf('?');
        if (qIdx >= 0) s = s.substring(qIdx + 1);

        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String part : s.split("&")) {
            String pair = part.trim();
            if (pair.isEmpty()) continue;
            int idx = pair.indexOf('=');
            String rawKey = idx >= 0 ? pair.substring(0, idx) : pair;
            // A part with no '=' gets "" as its value.
            String rawVal = idx >= 0 ? pair.substring(idx + 1) : "";
            String k = rawKey.trim();
            String vCleaned = rawVal.trim();
            String v;
            try {
                // URLDecoder also turns '+' into a space; a bad escape such as "%zz" falls back to
                // the raw trimmed value.
                v = URLDecoder.decode(vCleaned, StandardCharsets.UTF_8.name());
            } catch (Exception e) {
                v = vCleaned.trim();
            }
            List<String> values = map.get(k);
            if (values == null) {
                values = new ArrayList<>();
                map.put(k, values);
            }
            values.add(v);
        }
        return map;
    }

    /**
     * Returns the 64-character lowercase hex form of the UTF-8 bytes. A null input, or any other
     * failure, is wrapped in a RuntimeException.
     */
    public static String sha256(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 해시 실패 시 입력값을 그대로 반환
    public static String sha256OrNull(String input) {
        // A null input skips hashing and is returned as null.
        if (input != null) {
            try {
                return sha256(input);
            } catch (Exception e) {
            }
        }
        return input;
    }
}
