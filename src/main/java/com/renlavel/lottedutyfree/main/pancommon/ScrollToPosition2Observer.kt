/*
 * Forwards each received position unchanged to the fragment's observeScrollToPosition2 method.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class ScrollToPosition2Observer(
    private val fragment: PanCommonFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.observeScrollToPosition2(position)
    }
}
