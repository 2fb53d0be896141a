/*
 * Wraps the fragment's observeBenefitItemLoadMoreData as a function value, passing each received
 * event list straight to it unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList

internal class BenefitItemLoadMoreObserver(
    private val fragment: PanCommonFragment
) : (BenefitEventList) -> Unit {
    override fun invoke(eventList: BenefitEventList) {
        fragment.observeBenefitItemLoadMoreData(eventList)
    }
}
