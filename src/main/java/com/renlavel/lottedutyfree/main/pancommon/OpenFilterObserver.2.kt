package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.filter.FilterDataType

/**
 * The requested filter type goes unchanged to observeObservableOpenFilter.
 */
internal class OpenFilterObserver(private val receiver: PanCommonFragment) : (FilterDataType) -> Unit {
    override fun invoke(arg: FilterDataType) {
        receiver.observeObservableOpenFilter(arg)
    }
}
