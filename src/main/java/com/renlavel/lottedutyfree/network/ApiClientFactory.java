package com.renlavel.lottedutyfree.network;

import android.os.Handler;
import android.os.Looper;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.web.ServerUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit of the app's API on the mobile web (LPS) host of the current language with its
 * country path (the stand-in server when lotte.server.url is set). Built once and kept until reset().
 */
public final class ApiClientFactory {
    private static Retrofit retrofit;
    private static Retrofit noticeRetrofit;
    private static Retrofit devNoticeRetrofit;

    private ApiClientFactory() {
    }

    public static synchronized Retrofit getCachedRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    // the site's cookies (e.g. the recent search words) go with every call, as on the project's Http clients
                    .addInterceptor(new CookieInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContextHolder.getBaseUrl(LotteApplication.getInstance(), true, true))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    // answers on the main thread, as Retrofit does by default on Android
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    /** The API client of the app's screens (same host as getCachedRetrofit). */
    public static Retrofit getApiClient() {
        return getCachedRetrofit();
    }

    /** The member API client (same host as getCachedRetrofit). */
    public static Retrofit getMemberApiClient() {
        return getCachedRetrofit();
    }

    /** The static host that serves the notice and splash files ("static" + the site's domain). */
    public static synchronized Retrofit getNoticeApiClient() {
        if (noticeRetrofit == null) {
            noticeRetrofit = staticClient("");
        }
        return noticeRetrofit;
    }

    /** The development static host (the "dev." prefix). */
    public static synchronized Retrofit getDevNoticeApiClient() {
        if (devNoticeRetrofit == null) {
            devNoticeRetrofit = staticClient("dev.");
        }
        return devNoticeRetrofit;
    }

    private static Retrofit staticClient(String envPrefix) {
        String host = "static" + ServerUrls.getDomainSuffix();
        String server = AppContextHolder.getServerUrl();
        return new Retrofit.Builder()
                .baseUrl(server != null ? server + host + "/" : "https://" + envPrefix + host + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /** Forgets the Retrofit, e.g. after the language (and so the host) changed. */
    public static synchronized void reset() {
        retrofit = null;
        noticeRetrofit = null;
        devNoticeRetrofit = null;
    }
}
