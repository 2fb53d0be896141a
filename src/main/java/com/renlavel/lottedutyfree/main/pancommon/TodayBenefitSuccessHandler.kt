/*
 * Success callback for a today-benefit download. It tags the response with the benefit it was
 * requested for, then publishes it to todayBenefit.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.EtcBnrEvtListItem
import com.renlavel.lottedutyfree.main.benefit.data.TodayBenefitDownloadDTO
import com.renlavel.lottedutyfree.main.benefit.data.TodayFvrEvt

/**
 * 오늘의 혜택
 */
internal class TodayBenefitSuccessHandler(
    private val benefit: Any?,
    private val viewModel: PanViewModel2,
) : (TodayBenefitDownloadDTO) -> Unit {
    override fun invoke(item: TodayBenefitDownloadDTO) {
        if (benefit != null) {
            // reqType 0 goes with todayFvrEvt and reqType 1 with etcBnrEvt. A null benefit, or one
            // of any other type, leaves both fields untouched, and the response is still
            // published.
            if (benefit is TodayFvrEvt) {
                item.reqType = 0
                item.todayFvrEvt = benefit
            } else if (benefit is EtcBnrEvtListItem) {
                item.reqType = 1
                item.etcBnrEvt = benefit
            }
        }
        viewModel.todayBenefit.setValue(item)
    }
}
