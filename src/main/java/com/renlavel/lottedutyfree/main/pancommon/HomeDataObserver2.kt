package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards any non-null value to the fragment's observeHomeData, leaving all type checks to that
 * method.
 */
internal class HomeDataObserver2(private val fragment: PanCommonFragment) : (Any) -> Unit {
    override fun invoke(value: Any) = fragment.observeHomeData(value)
}
