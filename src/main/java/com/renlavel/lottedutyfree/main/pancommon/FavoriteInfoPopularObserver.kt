package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards each untyped Pair to the fragment's observeFavoriteInfoForPopular without inspecting or
 * casting its parts.
 */
internal class FavoriteInfoPopularObserver(private val fragment: PanCommonFragment) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) = fragment.observeFavoriteInfoForPopular(pair)
}
