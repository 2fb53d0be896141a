/*
 * Builds ViewModels by looking up the requested class in an injected map of providers and calling
 * that provider's get().
 */
package com.renlavel.lottedutyfree.common.unused

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory (
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>
  )  : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels[modelClass]?.get() as T

}
