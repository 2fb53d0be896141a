/*
 * Forwards every line from OkHttp's logging interceptor to the app Logger under the tag "OkHttp".
 */
package com.renlavel.lottedutyfree.common.data.network.interceptor;

import com.renlavel.lottedutyfree.common.util.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class CustomLogger implements HttpLoggingInterceptor.Logger{

    @Override
    public void log(String message) {
        Logger.log("OkHttp",message);
    }
}
