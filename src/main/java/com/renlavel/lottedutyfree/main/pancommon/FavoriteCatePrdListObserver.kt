/*
 * Wraps the fragment's observePsnFavoriteCatePrdList as a function value, handing each received
 * product list straight to it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.Product

internal class FavoriteCatePrdListObserver(
    private val fragment: PanCommonFragment
) : (ArrayList<Product>) -> Unit {
    override fun invoke(list: ArrayList<Product>) {
        fragment.observePsnFavoriteCatePrdList(list)
    }
}
