/*
 * On a failed event-off-down request, turns the view model's loading indicator off by posting
 * ViewLoading(false), then logs the throwable through AppLog.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

class EventOffDownErrorHandler(
    private val viewModel: PanViewModel2
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.loadingState.value = ViewLoading(false)
        AppLog.logError("", "", throwable)
    }
}
