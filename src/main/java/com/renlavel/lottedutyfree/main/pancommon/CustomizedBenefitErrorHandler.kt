/*
 * On a failed customized-benefit request, writes the section code given at construction into the
 * view model's customizedCondition and logs it, so the condition holds sctCd even though no list
 * arrived.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

class CustomizedBenefitErrorHandler(
    private val viewModel: PanViewModel2,
    private val sctCd: String
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Set before the log call, so the logged value is sctCd.
        viewModel.customizedCondition.cstmzFvrSctCd = sctCd
        Logger.info(
            "requestGetCstmzFvrListForApp",
            "result fail cstmzFvrSctCd : ${viewModel.customizedCondition.cstmzFvrSctCd}"
        )
    }
}
