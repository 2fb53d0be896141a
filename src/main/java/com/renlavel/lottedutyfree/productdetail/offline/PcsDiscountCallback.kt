/*
 * Receives product amount data and, only when it passes the null check and reports a discount,
 * broadcasts a discount event on the default EventBus for any subscriber.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductAmtForm

import pcs.PcsDiscountEvent

import retrofit2.Call
import retrofit2.Response

import org.greenrobot.eventbus.EventBus

internal class PcsDiscountCallback : DefaultCallback<ProductAmtForm>() {
    override fun onResponse(response: ProductAmtForm) {
        handleDiscount(response)
    }

    override fun onError(call: Call<ProductAmtForm>, response: Response<ProductAmtForm>?, t: Throwable) {
        val debug = AppConstants.isDebugBuild
    }

    private fun handleDiscount(data: ProductAmtForm) {
        // Both conditions must hold, so a response whose discount flag is false, or that fails the
        // null check, posts nothing.
        if (!data.isPcsNullCheck && data.pcsDscntYn) {
            EventBus.getDefault().post(PcsDiscountEvent(data.pcsDscntYn, "1"))
        }
    }
}
