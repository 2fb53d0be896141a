/*
 * Holds process-wide Retrofit instances for the main API and the UMS host, plus a per-call builder
 * for the app LPS host. All of them share one lazily built OkHttpClient and post callbacks to the
 * Android main thread. getRetrofit and getUmsRetrofit build once and cache in static fields,
 * reading their base URLs through setBaseUrl and setUmsBaseUrl only at build time.
 * getAppLpsRetrofit builds a new Retrofit on each call. resetRetrofit drops the main cached
 * instance, so the next getRetrofit picks up the current DefineUrl values.
 */
package com.renlavel.lottedutyfree.common.data.network.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renlavel.lottedutyfree.network.BigDecimalDeserializer;
import com.renlavel.lottedutyfree.network.AcceptHeaderInterceptor;
import com.renlavel.lottedutyfree.common.data.network.interceptor.HttpAppendCookieUserAgentInterceptor;
import com.renlavel.lottedutyfree.common.data.network.interceptor.HttpSimpleLogInterceptor;
import com.renlavel.lottedutyfree.network.SetCookieInterceptor;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.LoggingInterceptor;
import com.renlavel.lottedutyfree.external.ums.PushUtil;

import okhttp3.logging.HttpLoggingInterceptor;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.OkHttpClient;

public class Http {

    private static final String TAG = "Http";
    /**
     * Seconds, used for the connect, write and read timeouts of the shared client.
     */
    private static final int TIMEOUT = 15;
    private static final int APP_UPDATE_TIMEOUT = 1;
    private static final int TIMEOUT_APP_CLOSE = 2;
    private static final int STATIC_TIMEOUT_MILLIS = 500;

    /**
     * Shared by every Retrofit built here, so they share one connection pool and one interceptor
     * chain.
     */
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static Retrofit arRetrofit;

    private static Retrofit umsRetrofit;

    private Http(){}

    public synchronized static Retrofit getAppLpsRetrofit(){
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                .create();

        Retrofit.Builder  retrofitBuilder = new Retrofit.Builder();

        // Also refreshes the static baseUrl that getRetrofit reads, although this method takes its
        // own URL from DefineUrl.getBaseUrl.
        setBaseUrl();

        final String APP_LPS_BASEURL = DefineUrl.getBaseUrl(null, true, true);
        // With an empty URL no base URL is set, and Retrofit's build() then throws
        // IllegalStateException.
        if (!TextUtils.isEmpty(APP_LPS_BASEURL)) {
            retrofitBuilder.baseUrl(APP_LPS_BASEURL);
        }

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.callFactory(getOkHttp());
        retrofitBuilder.callbackExecutor(MAIN_THREAD);

        return retrofitBuilder.build();
    }
    /**
     * Each caller is a synchronized static method, so the null check and the build run under the
     * class lock.
     */
    private static OkHttpClient getOkHttp() {

        if (okHttpClient == null) {

            final OkHttpClient.Builder builder = new OkHttpClient()
                    .newBuilder();

            builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);

            builder.addInterceptor(new AcceptHeaderInterceptor());
            builder.addInterceptor(new HttpAppendCookieUserAgentInterceptor());

            // loggingInterceptor
            builder.addInterceptor(new LoggingInterceptor());
            builder.addInterceptor(new HttpSimpleLogInterceptor());
            builder.addInterceptor(new SetCookieInterceptor());
            builder.addNetworkInterceptor(new StethoInterceptor());

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            builder.addNetworkInterceptor(loggingInterceptor);

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public synchronized static Retrofit getRetrofit() {

        // Built only once; later DefineUrl changes take effect only after resetRetrofit.
        if (retrofit == null) {

            final Gson gson = new GsonBuilder()
                    .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                    .create();

            Retrofit.Builder  retrofitBuilder = new Retrofit.Builder();

            setBaseUrl();


            if (!TextUtils.isEmpty(baseUrl)) {
                retrofitBuilder.baseUrl(baseUrl);
            }

            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.callFactory(getOkHttp());
            retrofitBuilder.callbackExecutor(MAIN_THREAD);

            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

    public static synchronized Retrofit getUmsRetrofit(){

        // umsBaseUrl is read from PushUtil only when this instance is first built.
        if (umsRetrofit == null) {

            final Gson gson = new GsonBuilder()
                    .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                    .create();

            Retrofit.Builder  retrofitBuilder = new Retrofit.Builder();

            setUmsBaseUrl();

            if (!TextUtils.isEmpty(umsBaseUrl)) {
                retrofitBuilder.baseUrl(umsBaseUrl);
            }

            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.callFactory(getOkHttp());
            retrofitBuilder.callbackExecutor(MAIN_THREAD);

            umsRetrofit = retrofitBuilder.build();
        }
        return umsRetrofit;
    }

    /** Answers on the main thread, as Retrofit does by default on Android. */
    private static final java.util.concurrent.Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Written by setBaseUrl on each getRetrofit build and on each getAppLpsRetrofit call.
     */
    private static String baseUrl;
    private static String umsBaseUrl;

    /**
     * Joins the language base URL, the country path and the trailing "/" that Retrofit requires;
     * parts L and C give L + C + "/".
     */
    private static void setBaseUrl() {
        baseUrl = DefineUrl.getLangBaseUrl();
        String COUNTRY_PATH = DefineUrl.getCountryPath();

        baseUrl +=  COUNTRY_PATH + "/";
    }

    private static void setUmsBaseUrl(){
        umsBaseUrl = PushUtil.Companion.getUmsBaseUrl();
    }

    /**
     * Returns the value from the last setUmsBaseUrl call, which stays null until getUmsRetrofit
     * first builds.
     */
    public static String getUmsBaseUrl(){
        return umsBaseUrl;
    }

    /**
     * Clears retrofit and arRetrofit only; umsRetrofit and the shared OkHttpClient stay cached.
     */
    public static void resetRetrofit() {
        retrofit = null;
        arRetrofit = null;
    }
}
