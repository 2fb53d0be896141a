/*
 * Logs the outcome of registering a recently viewed product under the offline detail activity's
 * tag: success with the product number, failure with the server's cause text.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import com.renlavel.lottedutyfree.common.ActivityResults
import com.renlavel.lottedutyfree.common.data.sub_data.IntrstAjaxResponse
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response

/**
 * 최근 본 상품 등록 시도시의 콜백이다.
 */
internal class RecentProductRegisterCallback(private val prdNo: String) : DefaultCallback<IntrstAjaxResponse>() {
    override
    fun onResponse(data: IntrstAjaxResponse) {
        // Only procRsltCd 0 counts as success; any other code is logged as a failure.
        when (data.procRsltCd) {
            0 -> AppLogger.log(ProductDetailOffActivity.getTag(), "최근본상품 등록 성공:$prdNo")
            else -> AppLogger.log(ProductDetailOffActivity.getTag(), "최근본상품 등록 실패${data.failCausDesc}")
        }
    }

    override
    fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
        // Transport errors are logged unless logging is suppressed globally.
        if (!ActivityResults.logSuppressed) {
            AppLogger.log(ProductDetailOffActivity.getTag(), "최근본상품 등록 응답 실패")
        }
    }
}
