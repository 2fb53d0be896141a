package com.renlavel.lottedutyfree.main.pancommon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val f: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * The first call resolves the lazy owner; later calls reuse that owner.
     */
    override fun invoke(): ViewModelStore {
        return f.value.viewModelStore
    }
}
