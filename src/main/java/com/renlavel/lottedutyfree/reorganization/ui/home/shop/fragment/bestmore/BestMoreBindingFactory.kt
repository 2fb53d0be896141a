/*
 * Turns a LayoutInflater into a freshly inflated BestMoreBinding through a function-typed
 * singleton object.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore

import android.view.LayoutInflater
import binding.BestMoreBinding

internal object BestMoreBindingFactory : (LayoutInflater) -> BestMoreBinding {
    override fun invoke(lf: LayoutInflater) = BestMoreBinding.inflate(lf)
}
