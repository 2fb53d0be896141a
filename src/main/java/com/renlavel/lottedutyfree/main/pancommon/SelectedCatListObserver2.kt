/*
 * Wraps the fragment's observeSelectedCatListNewBrand as a function value, handing each received
 * category list straight to it unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.home.data.NewBrandCatItem

internal class SelectedCatListObserver2(
    private val fragment: PanCommonFragment
) : (List<NewBrandCatItem>) -> Unit {
    override fun invoke(categories: List<NewBrandCatItem>) {
        fragment.observeSelectedCatListNewBrand(categories)
    }
}
