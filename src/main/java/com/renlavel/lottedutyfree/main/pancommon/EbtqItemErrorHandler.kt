/*
 * Failure callback for the Ebtq item request. It hides the loading indicator and logs the error.
 * It emits false on the shared scroll event bus only when resetScroll was set.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog
import app.config.LnbEventBus

internal class EbtqItemErrorHandler(
    private val viewModel: PanViewModel2,
    private val resetScroll: Boolean,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.loadingState.setValue(ViewLoading(false))
        if (resetScroll) {
            LnbEventBus.getScrollEvents().onNext(false)
        }
        AppLog.logError("", "", throwable)
    }
}
