/*
 * On a recommended story failure, clears loading, emits true on storyLoadedSubject as the success
 * path does for signed-in users, and logs the throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

class RecommendStoryErrorHandler(private val viewModel: PanViewModel2) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        viewModel.loading.value = ViewLoading(false)
        viewModel.storyLoadedSubject.onNext(true)
        AppLog.logError("","",throwable)
    }
}
