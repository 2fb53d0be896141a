/*
 * On a successful home-info request, hands the data to the view model, then turns the loading
 * indicator off.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import app.config.LnbEventBus

class HomeInfoSuccessHandler(
    private val viewModel: PanViewModel2,
    private val updateLnb: Boolean
) : Function1<HomeInfo, Unit> {
    override fun invoke(info: HomeInfo) {
        // Applied before loading is cleared, so the indicator goes off only after the view model
        // has taken the data.
        viewModel.applyHomeInfo(info)
        viewModel.loadingState.value = ViewLoading(false)
        // Emits false on LnbEventBus.getScrollEvents() only when updateLnb is set, as
        // HomeInfoErrorHandler does.
        if (updateLnb) {
            LnbEventBus.getScrollEvents().onNext(false)
        }
    }
}
