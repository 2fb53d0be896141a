package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity

/**
 * Forwards the index to the activity unchanged; no range check is made here.
 */
internal class IndicatorSelectedHandler(private val receiver: MainViewPagerActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.indicatorSelected(index)
    }
}
