package com.renlavel.lottedutyfree.main.pancommon

/**
 * Hands every star-projected Pair unchanged to observeFavoriteInfoForSearch on the fragment it was
 * constructed with.
 */
internal class FavoriteInfoSearchObserver(private val fragment: PanCommonFragment) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) = fragment.observeFavoriteInfoForSearch(pair)
}
