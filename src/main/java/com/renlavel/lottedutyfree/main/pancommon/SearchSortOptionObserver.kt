package com.renlavel.lottedutyfree.main.pancommon

import benefit.sort.BenefitSortViewHolder

/**
 * Function object handing each BenefitSortViewHolder.SortingOption to the fragment's
 * observeSearchSortOption, with no mapping or checks of its own in between.
 */
internal class SearchSortOptionObserver(private val fragment: PanCommonFragment) : (BenefitSortViewHolder.SortingOption) -> Unit {
    override fun invoke(option: BenefitSortViewHolder.SortingOption) = fragment.observeSearchSortOption(option)
}
