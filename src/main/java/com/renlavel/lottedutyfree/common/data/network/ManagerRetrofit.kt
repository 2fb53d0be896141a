/*
 * Builds Retrofit clients for each RetrofitType. Every client has its own OkHttpClient, a Gson
 * converter that handles BigDecimal, a scalars converter and RxJava2 call adapters. getRetrofit
 * takes its base URL from getBaseUrl and its client from getOkHttp, and getOkHttp takes its
 * timeout from getTimeOut. Only the BASE Retrofit is cached. It keeps the base URL it was built
 * with until clear() drops it, and every other type gets a fresh Retrofit and client on each call.
 */
package com.renlavel.lottedutyfree.common.data.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.network.RetrofitType.BASE
import com.renlavel.lottedutyfree.common.data.network.RetrofitType.LPS
import com.renlavel.lottedutyfree.common.data.network.RetrofitType.LPS_WITH_COOKIE
import com.renlavel.lottedutyfree.common.data.network.RetrofitType.STATIC
import com.renlavel.lottedutyfree.common.data.network.RetrofitType.STATIC_DEBUG
import com.renlavel.lottedutyfree.network.BigDecimalDeserializer
import com.renlavel.lottedutyfree.network.AcceptHeaderInterceptor
import com.renlavel.lottedutyfree.common.data.network.interceptor.HttpAppendCookieUserAgentInterceptor
import com.renlavel.lottedutyfree.common.data.network.interceptor.HttpSimpleLogInterceptor
import com.renlavel.lottedutyfree.network.SetCookieInterceptor
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.LoggingInterceptor
import com.renlavel.lottedutyfree.common.util.StringUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ManagerRetrofit {
    /**
     * Cached BASE instance, created lazily under getRetrofit's lock. It is null before the first
     * BASE request and again after clear().
     */
    private var retrofit: Retrofit? = null
    /**
     * One Gson is shared by every Retrofit built here, and its BigDecimalDeserializer handles each
     * BigDecimal field in response models.
     */
    private var gsonBIgDecimal = GsonBuilder()
        .registerTypeAdapter(BigDecimal::class.java, BigDecimalDeserializer())
        .create()

    private fun getBaseUrl(retrofitType: RetrofitType): String =
        when (retrofitType) {
            LPS, LPS_WITH_COOKIE -> DefineUrl.getBaseUrl(null, true, true)
            BASE -> DefineUrl.getLangBaseUrl() + DefineUrl.getCountryPath() + "/"
            RetrofitType.STATIC -> DefineUrl.getStaticBaseUrl()
            RetrofitType.STATIC_DEBUG -> if (DefineUrl.getServerUrl() != null) DefineUrl.getStaticBaseUrl() else "https://" + DefineUrl.serverEnv.getDebugHostPrefix() + "static" +DefineUrl.getStaticDomain() + "/"
        }!!

    /**
     * LPS and the two static types get TIMEOUT_SEC_EXTRA and the rest get TIMEOUT_SEC. Both are
     * 15, so every type waits 15 seconds.
     */
    private fun getTimeOut(retrofitType: RetrofitType): Int = when (retrofitType) {
        LPS, STATIC, STATIC_DEBUG -> TIMEOUT_SEC_EXTRA
        else -> TIMEOUT_SEC
    }

    private fun getOkHttp(retrofitType: RetrofitType): OkHttpClient {
        val builder = OkHttpClient().newBuilder()

        val timeOut = getTimeOut(retrofitType).toLong()

        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.writeTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)
        // Application interceptors run in the order added and before network interceptors, so
        // Stetho sees the request after AcceptHeaderInterceptor has changed it.
        builder.addInterceptor(AcceptHeaderInterceptor())
        builder.addInterceptor(LoggingInterceptor())
        builder.addInterceptor(HttpSimpleLogInterceptor())
        builder.addNetworkInterceptor(StethoInterceptor())
        // Only BASE and LPS_WITH_COOKIE get these two interceptors. They are added after the two
        // loggers, so they run after them on the outgoing request, and the loggers see the request
        // before these act.
        if (retrofitType == BASE || retrofitType == LPS_WITH_COOKIE) {
            builder.addInterceptor(HttpAppendCookieUserAgentInterceptor())
            builder.addInterceptor(SetCookieInterceptor())
        }
        val networkInterceptor = HttpLoggingInterceptor()
        val logLevel = HttpLoggingInterceptor.Level.BASIC
        // Network logging stays off whatever level is stored
        if (LotteApplication.getInstance().getSharedPreferences(StringUtils.PREFS, android.content.Context.MODE_PRIVATE).getInt(
                LOG_LEVEL,
                logLevel.ordinal
            ) == logLevel.ordinal
        ) {
            networkInterceptor.level = HttpLoggingInterceptor.Level.NONE
        } else {
            networkInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        builder.addNetworkInterceptor(networkInterceptor)
        return builder.build()
    }

    /**
     * Synchronized so that concurrent first BASE calls build one shared instance. Retrofit tries
     * converters in the order added, so with Scalars first, String and primitive bodies stay raw
     * text and Gson handles all other types.
     */
    @Synchronized
    fun getRetrofit(retrofitType: RetrofitType = BASE): Retrofit {
        if (retrofitType == BASE) {
            if (retrofit == null) {
                val builder: Retrofit.Builder = Retrofit.Builder()
                    .baseUrl(getBaseUrl(retrofitType))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gsonBIgDecimal))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                val okHttpClient = getOkHttp(retrofitType)
                builder.callFactory(okHttpClient)
                retrofit = builder.build()
            }
            return retrofit!!
        }
        // Non-BASE types get a new Retrofit and a new OkHttpClient on every call.
        val builder: Retrofit.Builder = Retrofit.Builder()
            .baseUrl(getBaseUrl(retrofitType))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonBIgDecimal))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val okHttpClient = getOkHttp(retrofitType)
        builder.callFactory(okHttpClient)
        return builder.build()
    }

    /**
     * The next BASE request rebuilds the Retrofit and so reads the current DefineUrl values.
     */
    fun clear() {
        retrofit = null
    }

    companion object {
        /**
         * Preference key (device info preferences) read with the BASIC level as default.
         */
        const val LOG_LEVEL = "LOG_LEVEL"
        private const val TIMEOUT_SEC = 15
        private const val TIMEOUT_SEC_EXTRA = TIMEOUT_SEC
    }
}
