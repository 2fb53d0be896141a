/*
 * Rewrites each OkHttp request so it carries the WebView CookieManager's cookies for the language
 * base URL and the app's user agent, then sends it on.
 */
package com.renlavel.lottedutyfree.common.data.network.interceptor;

import android.webkit.CookieManager;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CookieUtil;

import app.config.UserAgentProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpAppendCookieUserAgentInterceptor implements Interceptor {
    private final static String TAG = "HttpAppendCookieUserAgentInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();

        // getLangBaseUrl runs initLanguage, so the first request can be what settles the app
        // language.
        String cookieDomain = DefineUrl.getLangBaseUrl();

        String cookieSmdVal = CookieManager.getInstance().getCookie(cookieDomain);
        // With no stored cookies, the request keeps whatever Cookie header it already had.
        if (cookieSmdVal != null) {
            builder.header("Cookie", cookieSmdVal);
        }

        CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "JSESSIONID");

        // Any User-Agent set by the caller is dropped and replaced.
        builder.removeHeader("User-Agent");
        builder.header("User-Agent", UserAgentProvider.getInstance().getUserAgent());
        return chain.proceed(builder.build());
    }
}
