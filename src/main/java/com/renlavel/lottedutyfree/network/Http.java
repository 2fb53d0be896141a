/*
 * Builds and hands out Retrofit instances for the app's servers, each on an OkHttp client with its
 * own timeouts and interceptor chain. The main API and TripTalk API instances are built lazily
 * once and reused until resetRetrofit clears them. Their base URL is recomputed by updateBaseUrl
 * into a static field that getAppCloseRetrofit and getRetrofitNoInterceptor also read, so those
 * two rely on an earlier call having set it. The other getters build a new Retrofit on each call,
 * some over the cached default or cookie client and some over a fresh client.
 */
package com.renlavel.lottedutyfree.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.tracking.ProductEvent;
import com.renlavel.lottedutyfree.search.event.SearchEvent;
import com.renlavel.lottedutyfree.tracking.TrackingEvent;
import com.renlavel.lottedutyfree.tracking.ViewEvent;
import com.renlavel.lottedutyfree.common.util.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

/**
 * Http 프로토콜과 관련된 프로퍼티와 서비스를 제공합니다.
 */
public class Http {

    /**
     * okHttpClient is built once by createDefaultClient; createTripTalkClient and createCookieClient
     * each cache their own client. retrofit is cached by getRetrofit and retrofitTripTalk by
     * getRetrofitTripTalk.
     */
    private static OkHttpClient okHttpClient;
    private static OkHttpClient tripTalkClient;
    private static OkHttpClient cookieClient;
    private static Retrofit retrofit;
    private static Retrofit retrofitTripTalk;
    /**
     * Holds the last value computed by updateBaseUrl; null until getRetrofit, getRetrofitTripTalk
     * or getFirstAppUpdateRetrofit has run.
     */
    private static String baseUrl;

    private Http() {

    }

    /**
     * Builds a new, uncached client whose connect, write and read timeouts are each timeOut
     * milliseconds; every caller passes 500, so each phase gets half a second. It sends Accept and
     * buffers bodies but adds no cookies or User-Agent.
     */
    private static OkHttpClient createClient(int timeOut) {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.connectTimeout(timeOut, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeOut, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeOut, TimeUnit.MILLISECONDS);

        builder.addInterceptor(new AcceptHeaderInterceptor());
        builder.addInterceptor(new BodyBufferingInterceptor());
        builder.addNetworkInterceptor(new StethoInterceptor());

        return builder.build();
    }

    /**
     * Returns the shared 15-second main client, building it on first use; its callers getRetrofit
     * and getRetrofitNoti are both static synchronized, so the null check is not raced.
     */
    private static OkHttpClient createDefaultClient() {

        if (okHttpClient == null) {

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);

            // Order matters: outgoing, Accept is added first, then cookies and User-Agent, so
            // later interceptors and Stetho see them; on the way back SetCookieInterceptor sees
            // the raw response first, then BodyBufferingInterceptor loads the body.
            builder.addInterceptor(new AcceptHeaderInterceptor());
            builder.addInterceptor(new CookieInterceptor());
            builder.addInterceptor(new BodyBufferingInterceptor());
            builder.addInterceptor(new SetCookieInterceptor());
            builder.addNetworkInterceptor(new StethoInterceptor());

            okHttpClient = builder.build();
        }


        return okHttpClient;

    }

    /**
     * Same as the default client minus AcceptHeaderInterceptor, so no Accept header is added here;
     * its only caller is synchronized.
     */
    private static OkHttpClient createTripTalkClient() {

        if (tripTalkClient == null) {

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);

            builder.addInterceptor(new CookieInterceptor());
            builder.addInterceptor(new BodyBufferingInterceptor());
            builder.addInterceptor(new SetCookieInterceptor());
            builder.addNetworkInterceptor(new StethoInterceptor());

            tripTalkClient = builder.build();
        }


        return tripTalkClient;

    }

    /**
     * Uncached client with 1-second timeouts per phase and the default client's interceptors, so a
     * slow first update check fails after about a second instead of fifteen.
     */
    private static OkHttpClient createFirstUpdateClient() {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.connectTimeout(1, TimeUnit.SECONDS);
        builder.writeTimeout(1, TimeUnit.SECONDS);
        builder.readTimeout(1, TimeUnit.SECONDS);

        builder.addInterceptor(new AcceptHeaderInterceptor());
        builder.addInterceptor(new CookieInterceptor());
        builder.addInterceptor(new BodyBufferingInterceptor());
        builder.addInterceptor(new SetCookieInterceptor());
        builder.addNetworkInterceptor(new StethoInterceptor());

        return builder.build();


    }


    /**
     * Built anew on each call with 2-second timeouts and only body buffering, no cookies or Accept
     * header. It reads the static baseUrl, so updateBaseUrl must have run first; Retrofit's
     * baseUrl throws when given null.
     */
    public static Retrofit getAppCloseRetrofit() {

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();

        okBuilder.connectTimeout(2, TimeUnit.SECONDS);
        okBuilder.writeTimeout(2, TimeUnit.SECONDS);
        okBuilder.readTimeout(2, TimeUnit.SECONDS);

        okBuilder.addInterceptor(new BodyBufferingInterceptor());
        okBuilder.addNetworkInterceptor(new StethoInterceptor());

        builder.callFactory(okBuilder.build());

        return builder.build();
    }

    /**
     * Uses the default main URL rather than the language-and-country URL, over the shared cookie
     * client; the local baseUrl shadows the static field, which is left unchanged.
     */
    public static synchronized Retrofit getChnInitService() {
        Retrofit.Builder builder = new Retrofit.Builder();

        String baseUrl = DefineUrl.getDefaultMainUrl();

        builder.baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());
        builder.callFactory(createCookieClient());

        return builder.build();
    }

    /**
     * Recomputes the static baseUrl before building, so it follows the current language and
     * country. If that URL is empty no base URL is set, and Retrofit's build() then throws because
     * a base URL is required.
     */
    public static synchronized Retrofit getFirstAppUpdateRetrofit() {

        updateBaseUrl();

        Retrofit.Builder builder = new Retrofit.Builder();

        if (!TextUtils.isEmpty(baseUrl)) {
            builder.baseUrl(baseUrl);
        }

        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.callFactory(createFirstUpdateClient());

        return builder.build();
    }

    /**
     * Returns the cached main-API Retrofit, building it on the first call or after resetRetrofit;
     * the base URL is captured at build time, so later language or country changes apply only
     * after a reset.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {

            updateBaseUrl();

            Retrofit.Builder builder = new Retrofit.Builder();

            if (!TextUtils.isEmpty(baseUrl)) {
                builder.baseUrl(baseUrl);
            }

            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.callFactory(createDefaultClient());
            // answers on the main thread, as Retrofit does by default on Android
            builder.callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
            retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * Concatenates the language-only base URL, the country code with its path prefix, and a slash:
     * base part A and country part B give "AB/". Retrofit requires a base URL ending in "/" so
     * endpoint paths resolve beneath it.
     */
    private static void updateBaseUrl() {

        baseUrl = DefineUrl.getLangOnlyBaseUrl();
        String countryCode = DefineUrl.countryCodeWithPathPrefix();

        baseUrl += countryCode + "/";
    }


    public static synchronized Retrofit getRetrofitForDebugStatic() {
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = "https://" + DefineUrl.getDebugNotiHostPrefix() + "static" + DefineUrl.COOKIE_DOMAIN_URL() + "/";
        if (com.renlavel.lottedutyfree.common.define.DefineUrl.getServerUrl() != null) baseUrl = com.renlavel.lottedutyfree.common.define.DefineUrl.getServerUrl() + "static" + DefineUrl.COOKIE_DOMAIN_URL() + "/";

        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.callFactory(createClient(500));

        return builder.build();
    }

    /**
     * Google Maps API host over a fresh 500 ms client, with no cookies.
     */
    public static synchronized Retrofit getRetrofitForGoogeAPI() {
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = "https://maps.googleapis.com/";

        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.callFactory(createClient(500));

        return builder.build();
    }


    public static synchronized Retrofit getRetrofitForRecobell() {
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = "http://rblogger-receiver-apne1.recobell.io/";
        builder.baseUrl(baseUrl);
        // Serializes each TrackingEvent as its runtime subclass so the subclass's own fields are
        // written; asking the context for the concrete class avoids re-entering this serializer,
        // which is registered for TrackingEvent only. Any other subtype is written as JSON null.
        Gson gson = new GsonBuilder().registerTypeAdapter(TrackingEvent.class, (JsonSerializer<TrackingEvent>) (src, typeOfSrc, context) -> {
            if (src instanceof ViewEvent) {
                return context.serialize(src, ViewEvent.class);
            } else if (src instanceof ProductEvent) {
                return context.serialize(src, ProductEvent.class);
            } else if (src instanceof SearchEvent) {
                return context.serialize(src, SearchEvent.class);
            } else {
                return null;
            }
        }).create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.callFactory(createClient(500));
        return builder.build();
    }


    /**
     * Static host from DefineUrl over a fresh 500 ms client, without cookies or User-Agent
     * override.
     */
    public static synchronized Retrofit getRetrofitForStatic() {

        Retrofit.Builder builder = new Retrofit.Builder();

        String baseUrl = DefineUrl.getStaticHost();

        builder.baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());
        builder.callFactory(createClient(500));

        return builder.build();
    }

    /**
     * 15-second timeouts but no interceptors, so no cookies, Accept, User-Agent override or body
     * buffering; like getAppCloseRetrofit it reads the static baseUrl set by updateBaseUrl.
     */
    public static Retrofit getRetrofitNoInterceptor() {

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();

        okBuilder.connectTimeout(15, TimeUnit.SECONDS);
        okBuilder.writeTimeout(15, TimeUnit.SECONDS);
        okBuilder.readTimeout(15, TimeUnit.SECONDS);

        builder.callFactory(okBuilder.build());

        return builder.build();
    }

    /**
     * Same static host as getRetrofitForStatic, but over the shared default client, so cookies,
     * User-Agent and 15-second timeouts apply.
     */
    public static synchronized Retrofit getRetrofitNoti() {

        Retrofit.Builder builder = new Retrofit.Builder();

        String baseUrl = DefineUrl.getStaticHost();

        builder.baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());
        builder.callFactory(createDefaultClient());

        return builder.build();
    }

    /**
     * Cached like getRetrofit and sharing the static baseUrl, but over the TripTalk client;
     * building it also recomputes baseUrl, which changes what getAppCloseRetrofit and
     * getRetrofitNoInterceptor use.
     */
    public static synchronized Retrofit getRetrofitTripTalk() {
        if (retrofitTripTalk == null) {

            updateBaseUrl();

            Retrofit.Builder builder = new Retrofit.Builder();

            if (!TextUtils.isEmpty(baseUrl)) {
                builder.baseUrl(baseUrl);
            }

            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.callFactory(createTripTalkClient());
            // answers on the main thread, as Retrofit does by default on Android
            builder.callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
            retrofitTripTalk = builder.build();
        }
        return retrofitTripTalk;
    }

    /**
     * Drops only the cached Retrofit instances and keeps the OkHttpClients. The next getRetrofit call
     * recomputes the base URL.
     */
    public static void resetRetrofit() {
        retrofit = null;
        retrofitTripTalk = null;
    }

    /**
     * Shared client for getChnInitService, built once; that caller is synchronized.
     */
    private static OkHttpClient createCookieClient() {

        if (cookieClient == null) {

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);

            // This cookie jar and the logging interceptor apply to the client built here.
            builder.cookieJar(new CookieJarImpl(null, CookiePolicy.ACCEPT_ALL));

            builder.addInterceptor(new AcceptHeaderInterceptor());
            builder.addInterceptor(new CookieInterceptor());

            // BASIC level logs only the request and response lines, without headers or bodies,
            // through Logger.e.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Logger.e(HttpLoggingInterceptor.class.getSimpleName(), message);
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(new SetCookieInterceptor());
            builder.addNetworkInterceptor(new StethoInterceptor());

            cookieClient = builder.build();
        }


        return cookieClient;

    }
}
