/*
 * Endpoint kinds that choose base URL, timeout and cookie interceptors in ManagerRetrofit.
 */
package com.renlavel.lottedutyfree.common.data.network

enum class RetrofitType {
    BASE, LPS, LPS_WITH_COOKIE, STATIC, STATIC_DEBUG
}
