/*
 * Creates SplashViewModel instances that share the single repository given to this factory, and
 * rejects any other requested class.
 */
package com.renlavel.lottedutyfree.splash.roomdb.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory(
    private val repository: SplashRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype such as ViewModel is requested, so the cast below still
        // succeeds.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            return SplashViewModel(repository) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
