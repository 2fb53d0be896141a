/*
 * A singleton three-argument function object that inflates a BannerListBinding, passing the
 * inflater, nullable parent and attach flag straight through to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BannerListBinding
import app.function.TriFunction

internal object RankingBestProductInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, BannerListBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BannerListBinding {
        return BannerListBinding.inflate(inflater, parent, attachToParent)
    }
}
