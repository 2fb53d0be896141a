package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

class PridaNiaBrandErrorHandler(
    private val viewModel: PanViewModel2
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.loadingState.value = ViewLoading(false)
        AppLog.logError("", "", throwable)
        // Reset on failure as on success, so neither path leaves it true.
        viewModel.setListLoading(false)
    }
}
