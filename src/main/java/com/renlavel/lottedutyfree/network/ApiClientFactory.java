package com.renlavel.lottedutyfree.network;

import android.os.Handler;
import android.os.Looper;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.AppContextHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit of the app's API on the mobile web host of the current language (the stand-in
 * server when lotte.server.url is set). Built once and kept until reset().
 */
public final class ApiClientFactory {
    private static Retrofit retrofit;

    private ApiClientFactory() {
    }

    public static synchronized Retrofit getCachedRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContextHolder.getBaseUrl(LotteApplication.getInstance(), false) + "/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    // answers on the main thread, as Retrofit does by default on Android
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    /** Forgets the Retrofit, e.g. after the language (and so the host) changed. */
    public static synchronized void reset() {
        retrofit = null;
    }
}
