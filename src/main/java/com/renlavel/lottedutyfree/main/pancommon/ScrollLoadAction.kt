package com.renlavel.lottedutyfree.main.pancommon

import androidx.recyclerview.widget.RecyclerView

import com.renlavel.lottedutyfree.common.util.StringUtils

internal class ScrollLoadAction(
    private val view: RecyclerView,
    private val fragment: PanCommonFragment
) : () -> Unit {
    override fun invoke() {
        // Asks for more items once the list nears its end and no request is pending
        if (StringUtils.isNearListEnd(view, 2) && !fragment.hasPendingRequest) {
            val vm = fragment.viewModel
            // A null viewModel skips loadMore, yet needsRefresh below is still set to true.
            vm?.loadMore()
            fragment.needsRefresh = true
        }
    }
}
