/*
 * Hands out NewLDFService API proxies built from a ManagerRetrofit.
 */
package com.renlavel.lottedutyfree.common.data.network

import com.renlavel.lottedutyfree.common.data.network.RetrofitType.BASE
import com.renlavel.lottedutyfree.common.data.network.api.NewLDFService

class NewLDFServiceManager(private val managerRetrofit: ManagerRetrofit) {
    private var newLDFService: NewLDFService? = null

    /**
     * Also drops the manager's cached BASE Retrofit, so the next BASE proxy is built on a fresh
     * one.
     */
    fun clear() {
        managerRetrofit?.clear()
        newLDFService = null
    }

    /**
     * BASE returns newLDFService when it is set, and otherwise returns a proxy over the cached
     * BASE Retrofit. Other types get a proxy over a fresh Retrofit.
     */
    fun getNewLDFService(retrofitType: RetrofitType = BASE): NewLDFService {
        if (retrofitType == BASE) {
            return newLDFService ?: managerRetrofit.getRetrofit(retrofitType).create(NewLDFService::class.java)
        }
        return managerRetrofit.getRetrofit(retrofitType).create(NewLDFService::class.java)
    }
}
