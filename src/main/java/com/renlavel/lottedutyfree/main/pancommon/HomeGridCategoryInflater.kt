/*
 * A singleton three-argument function object that builds a CategoryGridBinding by forwarding the
 * inflater, nullable parent and attach flag unchanged to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CategoryGridBinding
import app.function.TriFunction

internal object HomeGridCategoryInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, CategoryGridBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CategoryGridBinding {
        return CategoryGridBinding.inflate(inflater, parent, attachToParent)
    }
}
