/*
 * A singleton three-argument function object that inflates a GradeBannerBinding, passing the
 * inflater, optional parent and attach flag straight through to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.GradeBannerBinding
import app.function.TriFunction

internal object GradeBannerInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, GradeBannerBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GradeBannerBinding {
        return GradeBannerBinding.inflate(inflater, parent, attachToParent)
    }
}
