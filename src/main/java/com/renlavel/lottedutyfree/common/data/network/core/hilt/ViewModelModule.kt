/*
 * Factory that returns a new, empty CompositeDisposable on each call.
 */
package com.renlavel.lottedutyfree.common.data.network.core.hilt

import io.reactivex.disposables.CompositeDisposable

object ViewModelModule {
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
