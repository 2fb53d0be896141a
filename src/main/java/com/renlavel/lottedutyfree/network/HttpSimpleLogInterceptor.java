/*
 * Logs each request's URL, method and headers, with cookie and authorization values masked, then
 * times the call and logs the response URL and elapsed time. For a successful response it reads
 * the whole body to log its character count. Reading consumes the body stream, so the interceptor
 * builds a new body from the string and swaps it in before returning.
 */
package com.renlavel.lottedutyfree.network;

import com.renlavel.lottedutyfree.util.TraceLog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpSimpleLogInterceptor implements Interceptor {
	private final static String TAG = HttpSimpleLogInterceptor.class.getSimpleName();

	public HttpSimpleLogInterceptor() {

	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		TraceLog.E(TAG, String.format("request %s on %s%n%s", request.url(), request.method(), describeHeaders(request.headers())));

		long t1 = System.nanoTime();

		Response response = chain.proceed(request);

		long t2 = System.nanoTime();
		// Nanoseconds divided by 1e6 give milliseconds, e.g. 12,345,678 ns is logged as 12.3ms.
		final float time = (float) ((t2 - t1) / 1e6);


		if (response.isSuccessful()) {
			// response body 를 로그 때문에 읽었으므로 다시 만들어 돌려준다.
			final String bodyString = response.body().string();
			TraceLog.E(TAG, String.format(Locale.US, "response %s in %.1fms%n(%d chars)", response.request().url(), time, bodyString.length()));

			// rebuild
			ResponseBody body = ResponseBody.create(response.body().contentType(), bodyString);
			response = response.newBuilder().body(body).build();
		} else {
			TraceLog.E(TAG, String.format(Locale.US, "response %s in %.1fms%n", response.request().url(), time));
		}


		return response;
	}

	private static String describeHeaders(Headers headers) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0, n = headers.size(); i < n; i++) {
			String name = headers.name(i);
			sb.append(name).append(": ");
			// Header names are compared case-insensitively, since HTTP header names ignore case.
			if ("Cookie".equalsIgnoreCase(name) || "Set-Cookie".equalsIgnoreCase(name) || "Authorization".equalsIgnoreCase(name)) {
				sb.append("***");
			} else {
				sb.append(headers.value(i));
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
