/*
 * Times each API call with a Firebase Performance trace named from the URL. For successful
 * responses it reads the whole body into memory and returns a response carrying a copy of those
 * bytes. Failed responses, and responses without a body, are returned as received.
 */
package com.renlavel.lottedutyfree.common.data.network.interceptor;

import android.text.TextUtils;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * API 호출마다 Firebase Performance trace 를 기록하는 Interceptor
 */
public class HttpSimpleLogInterceptor implements Interceptor {
    private final static String TAG = "HttpSimpleLogInterceptor";
    private static final int MAX_LOG_LENGTH = 10 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Trace firebase_Trace = null;

        // The trace exists only when the URL string is non-empty, so each later stop checks for
        // null.
        if (!TextUtils.isEmpty(request.url().toString())) {
            // getApiName shortens the URL, and "ldf_api_" plus that name becomes the trace name.
            String apiName = getApiName(request.url().toString());

            // Starts before chain.proceed, so the trace times the network round trip and
            // reading the body.
            firebase_Trace = FirebasePerformance.getInstance().newTrace("ldf_api_" + apiName);
            firebase_Trace.start();
        }

        long t1 = System.nanoTime();

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();

        ResponseBody responseBody = null;
        ResponseBody copiedBody = null;

        if (response.isSuccessful()) {
            responseBody = response.body();
            if (responseBody == null) {
                return response;
            }

            BufferedSource source = responseBody.source();
            // Asking for Long.MAX_VALUE bytes buffers the entire body, so the trace stop below
            // comes after the download finishes.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();

            if (firebase_Trace != null) {
                firebase_Trace.stop();
            }

            // 읽어들인 body 를 복사하여 새 응답으로 전달
            copiedBody = ResponseBody.create(responseBody.contentType(), buffer.clone().readByteString());
            return response.newBuilder().body(copiedBody).build();
        } else {
            if (firebase_Trace != null) {
                firebase_Trace.stop();
            }
            return response;
        }
    }

    private String getApiName(String url) {
        try {
            String[] apiStr = url.split("//");
            if (url.contains("dfsIntroTimeCheck.txt")) {
                return apiStr[apiStr.length - 1].substring(0, apiStr[apiStr.length - 1].indexOf(".txt")).toLowerCase();
            } else {
                return apiStr[apiStr.length - 1].substring(0, apiStr[apiStr.length - 1].indexOf(".json")).toLowerCase();
            }
        } catch (Exception e) {
            return url.toLowerCase();
        }
    }
}
