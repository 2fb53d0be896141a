/*
 * Builds the Retrofit clients and NewLDFService proxies used to call the app's servers. The one
 * shared instance lazily caches a Retrofit on the language-and-country base URL, plus the service
 * made from it, until resetRetrofit clears both. The static getters instead build a fresh Retrofit
 * and OkHttpClient on every call, for the LPS, static and UMS hosts. getOkHttp adds
 * HttpAppendCookieUserAgentInterceptor and SetCookieInterceptor, while getSimpleOkHttp leaves them
 * out and takes its timeout in milliseconds. All builders except the UMS one register
 * BigDecimalDeserializer in Gson.
 */
package com.renlavel.lottedutyfree.common.data.network;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renlavel.lottedutyfree.common.data.network.api.NewLDFService;
import com.renlavel.lottedutyfree.network.BigDecimalDeserializer;
import com.renlavel.lottedutyfree.network.AcceptHeaderInterceptor;
import com.renlavel.lottedutyfree.common.data.network.interceptor.HttpAppendCookieUserAgentInterceptor;
import com.renlavel.lottedutyfree.common.data.network.interceptor.HttpSimpleLogInterceptor;
import com.renlavel.lottedutyfree.network.SetCookieInterceptor;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.LoggingInterceptor;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.OkHttpClient;

public class RetrofitClient {
    /**
     * Seconds for getOkHttp; the static builders pass TIMEOUT * 1000 = 15000 ms to
     * getSimpleOkHttp, the same 15 seconds.
     */
    private static final int TIMEOUT = 15;
    private NewLDFService ldfService;
    private Retrofit retrofit;
    /**
     * The Gson for the cached getRetrofit, with BigDecimal values read through the registered
     * deserializer.
     */
    public Gson gsonBIgDecimal = new GsonBuilder()
            .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
            .create();

    public static final RetrofitClient retrofitClient = new RetrofitClient();
    private static final int STATIC_TIMEOUT_MILLIS = 500;


    /**
     * Each static getter creates a new Retrofit and OkHttpClient per call, so callers should keep
     * the returned service rather than call again per request.
     */
    public static NewLDFService getLdfServiceForDebugStatic() {
        return getRetrofitForDebugStatic().create(NewLDFService.class);
    }

    public static NewLDFService getLdfServiceForLps() {
        return getRetrofitForLps().create(NewLDFService.class);
    }

    public static NewLDFService getLdfServiceForLpsWithCookie() {
        return getRetrofitForLpsWithCookie().create(NewLDFService.class);
    }

    public static NewLDFService getLdfServiceForStatic() {
        return getRetrofitForStatic().create(NewLDFService.class);
    }

    /**
     * Builds a new client on each call, with nothing cached. Application interceptors run in the
     * order added, so later ones see what earlier ones changed; Stetho is a network interceptor
     * and sees the request as sent.
     */
    private static OkHttpClient getOkHttp() {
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


        return builder.build();
    }

    /**
     * Builds once and then returns the cached Retrofit until resetRetrofit nulls it; its only
     * caller, getLDFService, holds the instance lock.
     */
    private Retrofit getRetrofit() {

        if (this.retrofit == null) {
            // Retrofit rejects a base URL that does not end in "/", hence the suffix; lang base L
            // and country path C give L + C + "/".
            final String url = DefineUrl.getLangBaseUrl() + DefineUrl.getCountryPath() + "/";

            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gsonBIgDecimal))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callFactory(getOkHttp())
                    .build();
        }

        return retrofit;
    }

    public synchronized static Retrofit getRetrofitForDebugStatic() {
        // When getServerUrl() is non-null, the regular static base URL is used; otherwise the host
        // is built from the debug prefix, "static" and the static domain, over https with a
        // trailing slash.
        final String baseUrl = DefineUrl.getServerUrl() != null ? DefineUrl.getStaticBaseUrl() : "https://" + DefineUrl.serverEnv.getDebugHostPrefix() + "static" + DefineUrl.getStaticDomain() + "/";
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getSimpleOkHttp(TIMEOUT * 1000))
                .build();
    }

    public synchronized static Retrofit getRetrofitForLps() {
        final String baseUrl = DefineUrl.getBaseUrl(null, true, true);
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getSimpleOkHttp(TIMEOUT * 1000))
                .build();
    }

    /**
     * Same base URL as getRetrofitForLps, but with the scalars converter and the full getOkHttp
     * chain.
     */
    public synchronized static Retrofit getRetrofitForLpsWithCookie() {
        final String baseUrl = DefineUrl.getBaseUrl(null, true, true);
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getOkHttp())
                .build();
    }

    public synchronized static Retrofit getRetrofitForStatic() {
        final String baseUrl = DefineUrl.getStaticBaseUrl();
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getSimpleOkHttp(TIMEOUT * 1000))
                .build();
    }


    public static synchronized Retrofit getRetrofitForUms(){
        // With getServerUrl() non-null, the fixed host is appended to it; otherwise it is called
        // directly over https. The default Gson here has no BigDecimalDeserializer.
        final String baseUrl = DefineUrl.getServerUrl() != null ? DefineUrl.getServerUrl() + "push-test.ums.example/" : "https://push-test.ums.example/";

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getSimpleOkHttp(TIMEOUT *1000))
                .build();
    }

    private static OkHttpClient getSimpleOkHttp(int timeout) {
        final OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder();

        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);

        builder.addInterceptor(new AcceptHeaderInterceptor());
        // loggingInterceptor
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(new HttpSimpleLogInterceptor());

        builder.addNetworkInterceptor(new StethoInterceptor());
        return builder.build();
    }


    /**
     * Synchronized, so concurrent first calls build one Retrofit and one service; after
     * resetRetrofit, the next call rebuilds both and reads DefineUrl again.
     */
    public synchronized NewLDFService getLDFService() {
        if (ldfService == null) {
            ldfService = getRetrofit().create(NewLDFService.class);
        }
        return ldfService;
    }

    /**
     * Always returns the shared retrofitClient; nothing new is created.
     */
    public static RetrofitClient newInstance() {
        return retrofitClient;
    }

    /**
     * Clears both caches together, so the next getLDFService never reuses a service bound to the
     * dropped Retrofit.
     */
    public synchronized void resetRetrofit() {
        this.retrofit = null;
        this.ldfService = null;
    }
}
