/*
 * Supplies a ViewModelProvider.Factory on demand, for code that expects a function producing a
 * factory. The owner is read only when invoke runs, so building this object does not force the
 * lazy owner into existence.
 */
package com.renlavel.lottedutyfree.main.pancommon

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory when it has one, else the fragment's own.
class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the Lazy on the first call; later calls reuse that same owner.
        val owner = ownerProducer.value
        val defaultFactory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
