package com.renlavel.lottedutyfree.common.util

import sm.b0_2
import sm.d0_2
import sm.w_2

class LoggingInterceptor : w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        val req: b0_2 = chain.request()
        // 요청 정보는 조회만 하고 출력하지 않음
        req.j().toString()
        req.g()
        val t1: Long = System.currentTimeMillis()
        // The request is forwarded unchanged and the response is returned as received.
        val response: d0_2 = chain.a(req)
        val t2: Long = System.currentTimeMillis()
        return response
    }
}
