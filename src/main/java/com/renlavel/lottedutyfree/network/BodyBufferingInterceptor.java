/*
 * Reads the whole body of each successful response into a string and swaps in a new body built
 * from that string and the original content type, so later readers get a fully loaded body;
 * unsuccessful responses pass through untouched.
 */
package com.renlavel.lottedutyfree.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 성공한 {@link Response}의 body를 읽어 새 {@link ResponseBody}로 다시 담아주는 {@link Interceptor}
 */
public class BodyBufferingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();

        if(response.isSuccessful()) {
            // string() consumes the original body, which can be read only once, so the response
            // has to be rebuilt around a fresh body.
            String bodyString = response.body().string();

            response = response
                    .newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), bodyString))
                    .build();
        }

        return response;
    }
}
