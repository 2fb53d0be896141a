/*
 * Turns a list of product type responses into analytics items by merging them with the cart
 * entries and title given at construction. It bundles those items into a product list bundle, with
 * an optional count, and logs the bundle under the chosen event name.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse

import analytics2.AnalyticsTracker
import analytics2.EcommerceItemBundles
import analytics2.ProductItemGaInfo

import retrofit2.Call
import retrofit2.Response

internal class RecentProductListCallback(
    private val cartList: List<CartInfoItem>,
    private val title: String?,
    private val withCount: Boolean,
    private val eventName: String
) : DefaultCallback<MutableList<TpSctCdResponse?>>() {

    override fun onResponse(response: MutableList<TpSctCdResponse?>) {
        sendRecentList(response)
    }

    override fun onError(
        call: Call<MutableList<TpSctCdResponse?>>,
        response: Response<MutableList<TpSctCdResponse?>>?,
        t: Throwable
    ) {
    }

    private fun sendRecentList(products: MutableList<TpSctCdResponse?>) {
        // The response list may hold null entries, and how they are handled is up to
        // buildFromCart.
        val gaProducts = ProductItemGaInfo().buildFromCart(products, cartList, title)
        val bundle = EcommerceItemBundles.buildProductListBundle(gaProducts, title, withCount)
        AnalyticsTracker.logEvent(eventName, bundle)
    }
}
