/*
 * A singleton three-argument function object that inflates a RecyclerBinding, passing the
 * inflater, optional parent and attach flag straight through to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RecyclerBinding
import app.function.TriFunction

internal object BannerViewholderInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, RecyclerBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerBinding {
        return RecyclerBinding.inflate(inflater, parent, attachToParent)
    }

}
