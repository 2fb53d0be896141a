package com.renlavel.lottedutyfree.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * {@link Request}의 Header에 "Accept: *\/*"를 붙여주는 {@link Interceptor}
 */
public class AcceptHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests are immutable, so a copy is built; addHeader appends, so any Accept header
        // already present stays alongside this one.
        request = request.newBuilder().addHeader("Accept", "*/*").build();
        return chain.proceed(request);
    }
}
