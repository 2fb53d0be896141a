package com.renlavel.lottedutyfree.main.pancommon

/**
 * Hands each value, typed only as Any, unchanged to observeHomeData on the fragment it holds.
 */
internal class HomeDataObserver22(private val fragment: PanCommonFragment) : (Any) -> Unit {
    override fun invoke(value: Any) = fragment.observeHomeData(value)
}
