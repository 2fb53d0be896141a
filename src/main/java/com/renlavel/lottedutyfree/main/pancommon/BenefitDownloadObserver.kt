/*
 * Wraps PanCommonFragment.observeBenefitDownload as a function value, and each
 * TodayBenefitDownloadDTO goes straight to the constructor's fragment.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.TodayBenefitDownloadDTO

internal class BenefitDownloadObserver(private val receiver: PanCommonFragment) : (TodayBenefitDownloadDTO) -> Unit {
    override fun invoke(arg: TodayBenefitDownloadDTO) {
        receiver.observeBenefitDownload(arg)
    }
}
