/*
 * Builds an item list from the response together with the original data and category id, packs it
 * with the category and the exposure flag into a Bundle, and logs that Bundle under logTag;
 * failures log nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import android.os.Bundle
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response

/**
 * 응답 목록으로 번들을 만들어 이벤트로 전송한다.
 */
internal class ProductListCallback(
    private val originData: List<*>,
    private val categoryId: String,
    private val inPlaceExposure: Boolean,
    private val logTag: String
) : DefaultCallback<List<*>>() {
    override
    fun onResponse(data: List<*>) {
        // originData is fixed at construction and passed alongside each response.
        val items: List<*> = CommonEventCode().buildItemList(data, originData, categoryId)
        val params: Bundle = BundleBuilder.createBundle(items, categoryId, inPlaceExposure)
        AnalyticsTracker.logEvent(logTag, params)
    }

    override
    fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {

    }
}
