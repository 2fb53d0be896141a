/*
 * Acts only when the reply's procRsltCd is "0": it dismisses the activity's bottom sheet, then, if
 * yn is "Y" in any case, calls handlePendingEvents; otherwise it finishes the activity. Any other
 * code, and any error, does nothing.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response

class FinishOnResultCallback(val yn: String, val activity: TripTalkMainActivity) : DefaultCallback<CommonProcRslt>() {

    override fun onResponse(response: CommonProcRslt) {
        if (response?.procRslt?.procRsltCd == "0") {
            if (yn.equals("Y", ignoreCase = true)) {
                activity.getBottomSheet()?.dismiss()
                activity.handlePendingEvents()
            } else {
                activity.getBottomSheet()?.dismiss()
                activity.finish()
            }
        }
    }

    override fun onError(call: Call<CommonProcRslt>, response: Response<CommonProcRslt>?, t: Throwable) {}
}
