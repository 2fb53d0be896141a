/*
 * Interceptor that adds the WebView cookies for the language base URL to every outgoing request
 * and replaces its User-Agent header with the app's own value.
 */
package com.renlavel.lottedutyfree.network;

import android.webkit.CookieManager;

import com.renlavel.lottedutyfree.common.DefineUrl;
import app.config.UserAgentProvider;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpAppendCookieUserAgentInterceptor implements Interceptor {

	private static final String TAG = HttpAppendCookieUserAgentInterceptor.class.getSimpleName();

	@Override
	public Response intercept(Chain chain) throws IOException {

		Request.Builder builder = chain.request().newBuilder();

		String baseDomainUrl = DefineUrl.getLangOnlyBaseUrl();
		CookieManager cookieManager = CookieManager.getInstance();
		String cookie = cookieManager.getCookie(baseDomainUrl);

		// CookieManager returns null when it holds no cookie for that URL, so the Cookie header is
		// added only when one exists.
		if (cookie != null) {
			builder.addHeader("Cookie", cookie);
		}

		String domain = DefineUrl.COOKIE_DOMAIN_URL();
		// The session id is read only to log whether a session is present.
		String jSessionId = CookieUtil.getCookieValue(domain, "JSESSIONID");
		// 세션 값 자체는 로그에 남기지 않고 존재 여부만 남긴다.
		TraceLog.E(TAG,"세션 JSESSIONID request " + (jSessionId != null));

		// Removing first keeps a single User-Agent, because addHeader alone would append a second
		// value next to any existing one.
		builder.removeHeader("User-Agent");
		builder.addHeader("User-Agent", UserAgentProvider.getInstance().getUserAgent());

		return chain.proceed(builder.build());
	}
}
