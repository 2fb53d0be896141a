/*
 * A singleton three-argument function object that builds a BenefitListBinding by forwarding the
 * inflater, nullable parent and attach flag unchanged to its inflate call.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BenefitListBinding
import app.function.TriFunction

internal object EventBenefitCornerBasicInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, BenefitListBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BenefitListBinding {
        return BenefitListBinding.inflate(inflater, parent, attachToParent)
    }
}
