/*
 * Logs the outcome of registering a product in the recent products list: success with the product
 * number when the result code is 0, otherwise the failure description.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.Logger

import retrofit2.Call
import retrofit2.Response

internal class RecentProductRegisterCallback(
    private val prdNo: String?
) : DefaultCallback<IntrstAjaxResponse>() {

    override fun onError(call: Call<IntrstAjaxResponse>, response: Response<IntrstAjaxResponse>?, t: Throwable) {
        // A failure of the call itself is logged only when analytics is disabled in the app
        // constants.
        if (!AppConstants.isAnalyticsEnabled) {
            Logger.log(
                ProductDetailOffActivity.getTag(),
                "최근본상품 등록 응답 실패"
            )
        }
    }

    override fun onResponse(resp: IntrstAjaxResponse) {
        // Any non-zero code counts as a failure.
        if (resp.procRsltCd == 0) {
            Logger.log(ProductDetailOffActivity.getTag(), "최근본상품 등록 성공:$prdNo")
        } else {
            Logger.log(
                ProductDetailOffActivity.getTag(),
                "최근본상품 등록 실패" + resp.failCausDesc
            )
        }
    }
}
