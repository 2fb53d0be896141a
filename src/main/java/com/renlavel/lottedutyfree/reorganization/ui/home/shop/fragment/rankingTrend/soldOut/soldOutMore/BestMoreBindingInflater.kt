/*
 * Wraps BestMoreBinding.inflate as a (LayoutInflater) -> BestMoreBinding function, with one shared
 * instance that can be passed wherever such an inflater is expected.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.rankingTrend.soldOut.soldOutMore

import android.view.LayoutInflater
import binding.BestMoreBinding

internal class BestMoreBindingInflater : (LayoutInflater) -> BestMoreBinding {
    override fun invoke(p1: LayoutInflater): BestMoreBinding {
        return BestMoreBinding.inflate(p1)
    }

    companion object {
        val instance = BestMoreBindingInflater()
    }
}
