package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

class PridaNiaBrandErrorHandler(private val viewModel: PanViewModel2) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        viewModel.loading.value = ViewLoading(false)
        AppLog.logError("","",throwable)
        // Clears both loading states as the success path does. pridaNiaBrandList is left
        // unchanged.
        viewModel.setPridaNiaLoading(false)
    }
}
