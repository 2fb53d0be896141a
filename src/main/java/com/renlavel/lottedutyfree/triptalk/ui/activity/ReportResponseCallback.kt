/*
 * Handles the server reply to reporting a trip talk post. On result code "0", it sets dclrYn to
 * "Y" on the detail object the view model currently holds and shows the completion message. Any
 * other code, or a failed call, shows the failure message and leaves dclrYn unchanged.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import display.DialogHelper
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response

class ReportResponseCallback(private val activity: TripTalkPostActivity) : DefaultCallback<CommonProcRslt>() {
    override fun onResponse(response: CommonProcRslt) {
        if (response.procRslt?.procRsltCd == "0") {
            activity.viewModel.detail().value?.dclrYn = "Y"
            DialogHelper.showMessage(activity, activity.getString(StringRes.reportComplete))
        } else {
            DialogHelper.showMessage(activity, activity.getString(StringRes.reportFailed))
        }
    }

    override fun onError(call: Call<CommonProcRslt>, response: Response<CommonProcRslt>?, t: Throwable) {
        DialogHelper.showMessage(activity, activity.getString(StringRes.reportFailed))
    }
}
