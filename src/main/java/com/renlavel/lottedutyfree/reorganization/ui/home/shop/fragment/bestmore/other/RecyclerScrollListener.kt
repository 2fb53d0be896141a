package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.other

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import rxbus.RxEventBus

/**
 * Notifies [RxEventBus] whether the list went up (true) or down (false), and sends true at the end of the list
 */
internal class RecyclerScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Moves of 5 px or less are ignored. A negative dy is scrolling toward the top and is sent
        // as true.
        if (abs(dy) > 5) {
            RxEventBus.setActionBarVisible(dy < 0)
        }

        // This runs after the direction check, so true is sent last at the bottom even when dy was
        // positive.
        if (!recyclerView.canScrollVertically(1)) { //스크롤 끝일경우
            RxEventBus.setActionBarVisible(true)
        }
    }
}
