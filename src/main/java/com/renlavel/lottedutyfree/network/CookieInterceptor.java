/*
 * Copies the WebView cookies stored for the language-only base URL into a Cookie header and
 * replaces the User-Agent with the one from UserAgentProvider, so native requests carry the same
 * cookies and agent string as the app's web content.
 */
package com.renlavel.lottedutyfree.network;

import android.webkit.CookieManager;

import com.renlavel.lottedutyfree.common.DefineUrl;
import app.config.UserAgentProvider;
import com.renlavel.lottedutyfree.util.CookieUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * {@link Request}의 Cookie에 사이트에서 저장한 cookies들을 붙여주는 {@link Interceptor}
 */
public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();

        String baseUrl = DefineUrl.getLangOnlyBaseUrl();
        String cookies = CookieManager.getInstance().getCookie(baseUrl);
        // getCookie gives null when nothing is stored for the URL; then no Cookie header is added
        // at all.
        if (cookies != null) {
            builder.addHeader("Cookie", cookies);
        }

        String domain = DefineUrl.COOKIE_DOMAIN_URL();
        CookieUtil.getCookieValue(domain, "JSESSIONID");

        // Removing first ensures only one User-Agent value is sent, whatever a layer before this
        // interceptor set.
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", UserAgentProvider.getInstance().getUserAgent());




        return chain.proceed(builder.build());
    }
}
