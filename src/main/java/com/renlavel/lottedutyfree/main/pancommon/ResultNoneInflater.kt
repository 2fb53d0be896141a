/*
 * A singleton three-argument function object that inflates an ImageOnlyBinding, handing the
 * inflater, optional parent and attach flag directly to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImageOnlyBinding
import app.function.TriFunction

internal object ResultNoneInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean, ImageOnlyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageOnlyBinding {
        return ImageOnlyBinding.inflate(inflater, parent, attachToParent)
    }
}
