/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed Accept value and forwards it
 * down the chain otherwise unchanged.
 */
package com.renlavel.lottedutyfree.common.data.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 요청에 Accept 헤더를 추가해주는 Interceptor
 */
public class AddHeaderInterceptor implements Interceptor {

    private static final String TAG = "AddHeaderInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder copies the request, and header() replaces any Accept the caller set instead
        // of adding a second one.
        Request originRequest = chain.request();

        //Accept 추가 : */*
        return chain.proceed(originRequest.newBuilder().header("Accept", "*/*").build());
    }

}
