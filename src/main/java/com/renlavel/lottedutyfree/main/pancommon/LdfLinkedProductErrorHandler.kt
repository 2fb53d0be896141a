/*
 * Failure callback for a linked-product request. It sets the corner's ajaxTry to 1, posts the
 * corner's index to ajaxRetryIndex and logs the error.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.util.AppLog

internal class LdfLinkedProductErrorHandler(
    private val info: DispConrInfo,
    private val viewModel: PanViewModel2,
    private val index: Int,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        info.ajaxTry = 1
        viewModel.ajaxRetryIndex.setValue(index)
        AppLog.logError("", "", throwable)
    }
}
