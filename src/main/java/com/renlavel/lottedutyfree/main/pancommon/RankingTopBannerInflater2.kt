/*
 * A singleton three-argument function object that builds a RecyclerListBinding8 by forwarding the
 * inflater, optional parent and attach flag unchanged to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RecyclerListBinding8
import app.function.TriFunction

internal object RankingTopBannerInflater2 :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, RecyclerListBinding8> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerListBinding8 {
        return RecyclerListBinding8.inflate(inflater, parent, attachToParent)
    }
}
