/*
 * Bridges OkHttp's CookieJar to a java.net.CookieManager, which is the only state and is shared by
 * both directions. Incoming cookies are turned back into Set-Cookie header strings and handed to
 * the manager under the response's URI. Outgoing cookies come from the Cookie header the manager
 * would send to the request's URI, split into name/value pairs and rebuilt as OkHttp cookies.
 */
package com.renlavel.lottedutyfree.network;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies of the API client in a java.net.CookieManager (the given store, in memory when
 * null, under the given policy): answers' Set-Cookie values are saved and sent back with later
 * requests to the same host and path.
 */
public class CookieJarImpl implements CookieJar {
    private final CookieManager cookieManager;

    public CookieJarImpl(CookieStore store, CookiePolicy policy) {
        this.cookieManager = new CookieManager(store, policy);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> values = new ArrayList<>();
        for (Cookie cookie : cookies) {
            values.add(cookie.toString());
        }
        Map<String, List<String>> headers = Collections.singletonMap("Set-Cookie", values);
        try {
            cookieManager.put(url.uri(), headers);
        } catch (IOException ignored) {
            // nothing is stored for this answer
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        Map<String, List<String>> headers;
        try {
            // The empty map stands for the request's existing headers, so nothing is merged in.
            // The result is keyed by header name, which is why only the "Cookie" entries are read
            // below.
            headers = cookieManager.get(url.uri(), new HashMap<String, List<String>>());
        } catch (IOException e) {
            return cookies;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (!"Cookie".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            for (String header : entry.getValue()) {
                for (String pair : header.split(";")) {
                    // The limit of 2 keeps any further '=' in the value. For example, "a=1; b=x=y"
                    // yields a with "1" and b with "x=y", and a bare "c" gets an empty value.
                    String[] nameValue = pair.trim().split("=", 2);
                    // Skips a blank segment between two separators, such as in "a=1; ;b=2".
                    if (nameValue[0].isEmpty()) {
                        continue;
                    }
                    // Only the name, the value and the request's host as domain are carried over;
                    // path, expiry and secure flags are not rebuilt.
                    Cookie cookie = new Cookie.Builder()
                            .name(nameValue[0])
                            .value(nameValue.length > 1 ? nameValue[1].trim() : "")
                            .domain(url.host())
                            .build();
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
