/*
 * Forwards the request and returns the response unaltered. When the response has Set-Cookie
 * headers, their values are copied into a HashSet local to the call, which drops duplicate values.
 */
package com.renlavel.lottedutyfree.common.data.network.interceptor;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    private static final String TAG = "ReceivedCookiesInterceptor";

    public ReceivedCookiesInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        List<String> hk = originalResponse.headers("Set-Cookie");

        if (!hk.isEmpty()) {
            HashSet<String> cookies = new HashSet();
            cookies.addAll(originalResponse.headers("Set-Cookie"));
        }

        return originalResponse;
    }
}
