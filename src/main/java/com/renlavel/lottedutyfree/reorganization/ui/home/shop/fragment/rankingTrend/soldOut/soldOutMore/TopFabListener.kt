/*
 * Answers the floating menu's callbacks for a BestMoreBinding screen: a top tap jumps the recycler
 * view to position 0 and hides the top button, and an AR tap does nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.rankingTrend.soldOut.soldOutMore

import ar.ArItem
import binding.BestMoreBinding
import com.renlavel.lottedutyfree.common.TopFabLayout

class TopFabListener internal constructor(
    private val binding: BestMoreBinding
) : TopFabLayout.FabMenuListener {
    override fun onClickAr(arItem: ArItem) {
    }

    override fun onClickTop() {
        binding.recyclerView.apply {
            scrollToPosition(0)
        }
        binding.topFab.hide()
    }
}
