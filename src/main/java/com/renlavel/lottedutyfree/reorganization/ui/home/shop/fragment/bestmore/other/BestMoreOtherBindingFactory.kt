/*
 * Turns a LayoutInflater into a freshly inflated BestMoreOtherLanguageBinding; the activity's base
 * class receives this object as its binding factory.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.other

import android.view.LayoutInflater
import binding.BestMoreOtherLanguageBinding

internal object BestMoreOtherBindingFactory : (LayoutInflater) -> BestMoreOtherLanguageBinding {
    override fun invoke(lf: LayoutInflater) = BestMoreOtherLanguageBinding.inflate(lf)
}
