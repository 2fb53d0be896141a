/*
 * On a failed benefit search, turns both list loading and screen loading off, sets
 * DataManager.stringState to an empty string, and logs the throwable's message.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.Logger

class SearchBenefitResultErrorHandler(
    private val viewModel: PanViewModel2
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.setListLoading(false)
        viewModel.loadingState.value = ViewLoading(false)
        DataManager.stringState = ""
        Logger.error("", throwable.message)
    }
}
