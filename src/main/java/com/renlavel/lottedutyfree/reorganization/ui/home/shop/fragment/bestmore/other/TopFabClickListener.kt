/*
 * Handles FAB menu clicks for a BestMoreOtherLanguageBinding: top jumps the list to its first item
 * and hides the FAB, and AR does nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.other

import ar.ArItem
import binding.BestMoreOtherLanguageBinding
import com.renlavel.lottedutyfree.common.TopFabLayout

internal class TopFabClickListener(private val binding: BestMoreOtherLanguageBinding) : TopFabLayout.FabMenuListener {

    override fun onClickTop() {
        binding.recyclerView.scrollToPosition(0)
        binding.fabLayout.hide()
    }

    override fun onClickAr(item: ArItem?) {}
}
