/*
 * A singleton three-argument function object that inflates a ContainerBinding, passing the
 * inflater, optional parent and attach flag straight through to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ContainerBinding
import app.function.TriFunction

internal object SearchResultNoneInflater:
    TriFunction<LayoutInflater, ViewGroup?, Boolean, ContainerBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContainerBinding {
        return ContainerBinding.inflate(inflater, parent, attachToParent)
    }

}
