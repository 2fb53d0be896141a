/*
 * Reports HTTP failures of a home-info request on apiErrorState as a triple of tracking page G01,
 * request URL and the exception; other errors skip that step. All errors are then logged and
 * loading is turned off. False is emitted on the LNB scroll events only when updateLnb is set.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import app.config.LnbEventBus
import retrofit2.HttpException

class HomeInfoErrorHandler(
    private val viewModel: PanViewModel2,
    private val updateLnb: Boolean
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (throwable is HttpException) {
            // Any missing link in the response, request or URL chain yields an empty string
            // instead of throwing, for example an HttpException whose response is null.
            val url = throwable.response()?.raw()?.request()?.url()?.uri()?.toString() ?: ""
            viewModel.apiErrorState.value = Triple(
                ErrorDialogHelper.TrackingPage.G01,
                url,
                throwable
            )
        }
        AppLog.logError("", "", throwable)
        viewModel.loadingState.value = ViewLoading(false)
        if (updateLnb) {
            LnbEventBus.getScrollEvents().onNext(false)
        }
    }
}
