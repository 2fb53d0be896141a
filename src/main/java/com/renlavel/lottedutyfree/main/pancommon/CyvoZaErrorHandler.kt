/*
 * Failure callback for the CyvoZa download request. It hides the loading indicator, raises the
 * cyvoZaError flag on PanViewModel2 and logs the throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

internal class CyvoZaErrorHandler(
    private val viewModel: PanViewModel2,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadingState.setValue(ViewLoading(false))
        viewModel.cyvoZaError.setValue(true)
        AppLog.logError("", "", e)
    }
}
