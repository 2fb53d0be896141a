package com.renlavel.lottedutyfree.common.unused

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gk.a_2

class ViewModelFactory (
    private val viewModels: Map<Class<out ViewModel>, a_2<ViewModel>>
  )  : ViewModelProvider.Factory {
    /**
     * Lookup uses the exact requested class as the key, so subclasses are not matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels[modelClass]?.get() as T

}
