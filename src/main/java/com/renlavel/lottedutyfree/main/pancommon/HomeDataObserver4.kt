package com.renlavel.lottedutyfree.main.pancommon

/**
 * Delivers each non-null value directly to observeHomeData on the fragment, with no checks in
 * between.
 */
internal class HomeDataObserver4(private val fragment: PanCommonFragment) : (Any) -> Unit {
    override fun invoke(value: Any) = fragment.observeHomeData(value)
}
