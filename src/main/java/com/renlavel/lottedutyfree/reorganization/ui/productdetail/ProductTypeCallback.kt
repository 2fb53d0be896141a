/*
 * Copies the looked-up type code onto the CartClickEvent's product, then has the activity's
 * dataHolder show it with a log tag built from the activity's product number; errors are ignored.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent

/**
 * 상품 유형 코드를 받아 상품에 설정한 뒤 상품을 표시한다.
 */
class ProductTypeCallback(
    private val event: CartClickEvent?,
    private val activity: ProductDetailOffActivity
) : DefaultCallback<TpSctCdResponse>() {
    override fun onResponse(response: TpSctCdResponse) {
        // Throws when the event or its product is null, before anything is changed.
        val product = event!!.product!!
        product.prdTpSctCd = response.prdTpSctCd
        if (activity.dataHolder != null) {
            // For prdNo 12345 the tag is 상품상세/12345.
            val logTag = String.format("상품상세/%s", activity.prdNo)
            activity.dataHolder!!.showProduct(event.product!!, true, logTag, "")
        }
    }

    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
        //IGNORED
    }
}
