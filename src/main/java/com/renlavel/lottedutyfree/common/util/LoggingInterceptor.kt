/*
 * OkHttp interceptor that sends each request on through the chain and returns the downstream
 * response as it is. Any exception thrown by proceed reaches the caller.
 */
package com.renlavel.lottedutyfree.common.util

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req: Request = chain.request()
        // 요청 정보는 조회만 하고 출력하지 않음
        req.url().toString()
        req.method()
        val t1: Long = System.currentTimeMillis()
        val response: Response = chain.proceed(req)
        val t2: Long = System.currentTimeMillis()
        return response
    }
}
