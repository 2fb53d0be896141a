/*
 * Forwards each FilterItemList to PanCommonFragment.observeSetFilterData, exposing that fragment
 * method as a function value.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.filter.FilterItemList

internal class SetFilterDataObserver(private val receiver: PanCommonFragment) : (FilterItemList) -> Unit {
    override fun invoke(arg: FilterItemList) {
        receiver.observeSetFilterData(arg)
    }
}
