package com.renlavel.lottedutyfree.main.pancommon

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val f: () -> Any?) : Function0<ViewModelStoreOwner> {
    /**
     * Throws if f returns null or an object that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return f() as ViewModelStoreOwner
    }
}
