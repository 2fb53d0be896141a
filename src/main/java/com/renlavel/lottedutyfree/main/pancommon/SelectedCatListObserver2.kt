package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards the category list to the new-brand handler, even when it is empty.
 */
internal class SelectedCatListObserver2(
    private val fragment: PanCommonFragment
) : (List<Categories>) -> Unit {
    override fun invoke(categories: List<Categories>) {
        fragment.observeSelectedCatListNewBrand(categories)
    }
}
