/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call forces ownerLazy to
 * resolve.
 */
package com.renlavel.lottedutyfree.main.pancommon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
