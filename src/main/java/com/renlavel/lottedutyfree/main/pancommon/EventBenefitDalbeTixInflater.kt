/*
 * A singleton three-argument function object that inflates a PagerBinding3, handing the inflater,
 * optional parent and attach flag directly to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PagerBinding3
import app.function.TriFunction

internal object EventBenefitDalbeTixInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, PagerBinding3> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PagerBinding3 {
        return PagerBinding3.inflate(inflater, parent, attachToParent)
    }
}
