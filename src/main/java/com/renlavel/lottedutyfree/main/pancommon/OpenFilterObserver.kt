package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes the filter event string through without checking it.
 */
internal class OpenFilterObserver(
    private val fragment: PanCommonFragment
) : (String) -> Unit {
    override fun invoke(event: String) {
        fragment.observeOpenFilter(event)
    }
}
