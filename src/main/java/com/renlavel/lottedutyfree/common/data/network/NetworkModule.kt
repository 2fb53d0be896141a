/*
 * Plain factories: each call returns a new ManagerRetrofit, or a new NewLDFServiceManager that
 * wraps the one passed in.
 */
package com.renlavel.lottedutyfree.common.data.network

object NetworkModule {
    fun provideApiService(managerRetrofit: ManagerRetrofit): NewLDFServiceManager {
        return NewLDFServiceManager(managerRetrofit)
    }

    fun provideRetrofit(): ManagerRetrofit {
        return ManagerRetrofit()
    }
}
