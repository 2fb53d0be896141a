/*
 * Wraps the fragment's observePridaNiaSearchList as a function value, handing each received brand
 * list straight to it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList

internal class PridaNiaSearchListObserver(
    private val fragment: PanCommonFragment
) : (PridaNiaBrandList) -> Unit {
    override fun invoke(brandList: PridaNiaBrandList) {
        fragment.observePridaNiaSearchList(brandList)
    }
}
