/*
 * Supplies CreationExtras for a view model lookup. It prefers the caller's producer and falls back
 * to the defaults of the lazily resolved owner.
 */
package com.renlavel.lottedutyfree.main.pancommon

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        val functionExtrasInvoker: Function0<CreationExtras?>? = extrasProducer
        // If the producer is absent or returns null, the code falls through to the owner's
        // defaults instead of returning here.
        if (functionExtrasInvoker != null) {
            extras = functionExtrasInvoker.invoke()
            if (extras != null) {
                return extras
            }
        }
        val factoryOwner: HasDefaultViewModelProviderFactory? = ownerLazy.value as? HasDefaultViewModelProviderFactory
        extras = factoryOwner?.defaultViewModelCreationExtras
        // An owner without a default factory gives null, so the result ends as
        // CreationExtras.Empty and is never null.
        return extras ?: CreationExtras.Empty
    }
}
