/*
 * Builds Retrofit clients for NewLDFService with Gson that reads BigDecimal values and with
 * RxJava2 call adapters. getWidgetLDFService makes a new Retrofit on every call. It points at a
 * host built from the device locale and the DefineUrl settings, over an OkHttp client with cookie
 * interceptors. The static methods build separate clients for the static host over a 15-second
 * client without those cookie interceptors. Only the last service and Retrofit are kept, in
 * instance fields.
 */
package com.renlavel.lottedutyfree.common.app.widget.data.network;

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
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.util.LoggingInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.OkHttpClient;

public class WidgetRetrofitClient {

    /**
     * Seconds, used only by getOkHttp for its connect, write and read timeouts.
     */
    private static final int TIMEOUT = 15;
    private static final int STATIC_TIMEOUT_MILLIS = 500;
    /**
     * Created eagerly and returned by newInstance; the public constructor still lets other
     * instances be made.
     */
    public static final WidgetRetrofitClient retrofitClient = new WidgetRetrofitClient();
    private NewLDFService widgetLdfService;
    /**
     * Used by getWidgetRetrofit's converter; the static builders make their own Gson each time.
     */
    public Gson gson;
    private Retrofit retrofit;

    public static WidgetRetrofitClient newInstance() {
        return retrofitClient;
    }

    public WidgetRetrofitClient() {
        gson = new GsonBuilder().registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer()).create();
    }

    public static NewLDFService getLdfServiceForDebugStatic() {
        return getRetrofitForDebugStatic().create(NewLDFService.class);
    }

    public static NewLDFService getLdfServiceForStatic() {
        return getRetrofitForStatic().create(NewLDFService.class);
    }

    /**
     * Application interceptors run in the order added; network interceptors see each request as it
     * goes out on the connection.
     */
    private static OkHttpClient getOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);

        builder.addInterceptor(new AcceptHeaderInterceptor());
        builder.addInterceptor(new HttpAppendCookieUserAgentInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(new HttpSimpleLogInterceptor());
        builder.addInterceptor(new SetCookieInterceptor());

        builder.addNetworkInterceptor(new StethoInterceptor());

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addNetworkInterceptor(logging);

        return builder.build();
    }

    /**
     * 위젯 Static 개발기 전용
     */
    public static synchronized Retrofit getRetrofitForDebugStatic() {
        Gson gson = new GsonBuilder().registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer()).create();
        // When a server URL override is set, the normal static base URL is used. Otherwise the
        // host is assembled from the debug prefix, "static" and the static domain, ending in the
        // slash Retrofit needs in a base URL.
        return new Retrofit.Builder()
                .baseUrl(DefineUrl.getServerUrl() != null ? DefineUrl.getStaticBaseUrl() : "https://" + DefineUrl.serverEnv.getDebugHostPrefix() + "static" + DefineUrl.getStaticDomain() + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getSimpleOkHttp(15000)).build();
    }

    public static synchronized Retrofit getRetrofitForStatic() {
        // Each call builds a new Gson, OkHttp client and Retrofit; synchronized only serializes
        // the building.
        Gson gson = new GsonBuilder().registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer()).create();
        return new Retrofit.Builder()
                .baseUrl(DefineUrl.getStaticBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getSimpleOkHttp(15000)).build();
    }

    /**
     * Unlike getOkHttp, this leaves out HttpAppendCookieUserAgentInterceptor and
     * SetCookieInterceptor.
     */
    private static OkHttpClient getSimpleOkHttp(int timeoutMills) {
        // Timeouts are in milliseconds here, unlike getOkHttp, so 15000 means 15 seconds.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(timeoutMills, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeoutMills, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutMills, TimeUnit.MILLISECONDS);

        builder.addInterceptor(new AcceptHeaderInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(new HttpSimpleLogInterceptor());
        builder.addNetworkInterceptor(new StethoInterceptor());


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addNetworkInterceptor(logging);

        return builder.build();
    }

    private Retrofit getWidgetRetrofit() {

        // The language's preUrl segment serves both as a host prefix and as the switch between the
        // two domains.
        String langGubun = Language.fromLocaleCode(Locale.getDefault().toString()).getPreUrl();

        String domain = "m.chn.".equals(langGubun) ? "dutyfree-cn.example/kr" : "dutyfree.example/kr";
        
        String baseUrl = "https://" + DefineUrl.serverEnv.getPrefix() + langGubun + domain+ '/';
        // A server URL override replaces the scheme and env prefix but keeps the language segment
        // and the domain.
        if (DefineUrl.getServerUrl() != null) baseUrl = DefineUrl.getServerUrl() + langGubun + domain + '/';
        
        // Converter factories are consulted in the order added.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(getOkHttp()).build();

        return retrofit;
    }

    public NewLDFService getWidgetLDFService() {
        // Because Retrofit and OkHttp are rebuilt on every call, a change of locale or server
        // setting takes effect on the next call.
        widgetLdfService = getWidgetRetrofit().create(NewLDFService.class);
        return widgetLdfService;
    }

}
