/*
 * Copies the product type code from the response onto the cart item's product. Then, when the
 * activity has a cart handler, it adds that product to the cart with a menu path built from the
 * current product number.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse

import cartmodel.ProductItem

import retrofit2.Call
import retrofit2.Response

internal class ProductTypeCodeCallback(
    private val productItem: ProductItem,
    private val activity: ProductDetailOffActivity
) : DefaultCallback<TpSctCdResponse>() {

    override fun onResponse(response: TpSctCdResponse) {
        applyTypeCode(response)
    }

    override fun onError(call: Call<TpSctCdResponse>, response: Response<TpSctCdResponse>?, t: Throwable) {
    }

    private fun applyTypeCode(resp: TpSctCdResponse) {
        // Requires the item to hold a product, since a null product throws here before anything is
        // added.
        val product: Product = productItem.getProduct()!!
        product.prdTpSctCd = resp.prdTpSctCd
        if (activity.cartHandler != null) {
            val menuPath = String.format("상품상세/%s", activity.currentPrdNo)
            activity.cartHandler!!.addToCart(
                productItem.getProduct()!!, true, menuPath, ""
            )
        }
    }
}
