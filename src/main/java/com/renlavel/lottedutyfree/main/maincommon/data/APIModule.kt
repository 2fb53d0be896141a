/*
 * Hilt module installed in SingletonComponent that binds APIRepositoryImpl as the implementation
 * injected wherever APIRepository is requested.
 */
package com.renlavel.lottedutyfree.main.maincommon.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class APIModule {
    @Binds
    abstract fun provideApiServiceImpl(
        apiRepositoryImpl: APIRepositoryImpl
    ): APIRepository
}
