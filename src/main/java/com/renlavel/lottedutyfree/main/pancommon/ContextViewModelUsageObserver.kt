/*
 * Wraps the fragment's usedContextViewModel as a function value, handing each received
 * ContextFunctionItem straight to it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ContextFunctionItem

internal class ContextViewModelUsageObserver(
    private val fragment: PanCommonFragment
) : (ContextFunctionItem) -> Unit {
    override fun invoke(item: ContextFunctionItem) {
        fragment.usedContextViewModel(item)
    }
}
