package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes the whole list to the fragment unchanged, including an empty list.
 */
internal class FavoriteCatePrdListObserver(
    private val fragment: PanCommonFragment
) : (ArrayList<TodaysPrdDataResModel.ITEM_LIST>) -> Unit {
    override fun invoke(list: ArrayList<TodaysPrdDataResModel.ITEM_LIST>) {
        fragment.observePsnFavoriteCatePrdList(list)
    }
}
