package com.renlavel.lottedutyfree.main.pancommon

/**
 * Function object that passes every non-null value it receives to the fragment's observeHomeData.
 */
internal class HomeDataObserver3(private val fragment: PanCommonFragment) : (Any) -> Unit {
    override fun invoke(value: Any) = fragment.observeHomeData(value)
}
