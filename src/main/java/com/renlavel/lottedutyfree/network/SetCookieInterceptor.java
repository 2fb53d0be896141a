/*
 * Passes each request on unchanged and returns the response as received; when the response has
 * Set-Cookie headers, their values are collected into a set local to the method.
 */
package com.renlavel.lottedutyfree.network;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class SetCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            Set<String> cookiesFromResponse = new HashSet<>();
            cookiesFromResponse.addAll(originalResponse.headers("Set-Cookie"));
        }

        return originalResponse;
    }
}
