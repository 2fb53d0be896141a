/*
 * Forwards each PridaNiaBrandList to PanCommonFragment.observePridaNiaSearchListLoadMore, exposing
 * that fragment method as a (PridaNiaBrandList) -> Unit function value.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList

internal class SaleBrandListObserver(private val receiver: PanCommonFragment) : (PridaNiaBrandList) -> Unit {
    override fun invoke(arg: PridaNiaBrandList) {
        receiver.observePridaNiaSearchListLoadMore(arg)
    }
}
