/*
 * On a favorite-product load failure, clears the view model's loading state and logs the
 * throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

class FavoritePrdErrorHandler(private val viewModel: PanViewModel2) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        viewModel.loading.value = ViewLoading(false)
        AppLog.logError("","",throwable)
    }
}
