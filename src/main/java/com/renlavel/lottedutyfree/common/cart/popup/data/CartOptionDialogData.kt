/*
 * Bundles what a cart option dialog needs: context, return URL, cart layer popup data, product,
 * title, search word and flags. The derived properties are recomputed on every read rather than
 * stored, so they reflect the current language and home info at the moment of access.
 */
package com.renlavel.lottedutyfree.common.cart.popup.data

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.data.response.CartLayerPop
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlProm
import app.config.HomeInfoStore

data class CartOptionDialogData(
    var mContext: Context,
    var returnUrl: String,
    var clp: CartLayerPop,
    var product: Product,
    var isProductDetail: Boolean,
    var title: String,
    var searchWord: String,
    var isReserve: Boolean
) {

    /**
     * Gives a Glide RequestManager bound to mContext only when StringUtils.isContextValid accepts
     * it; otherwise null, so callers must null-check before loading images.
     */
    val glideManager: RequestManager?
        get() {
            mContext.let {
                if (StringUtils.isContextValid(it))
                    return Glide.with(it)
            }
            return null
        }

    val isEnglish: Boolean
        get() =  LotteApplication.currentLanguage.isEnglish

    val baseUrl: String
        get() =  HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    val clpPrd: Prd
        get() = clp.prd

    val clpPrdDtlProm: PrdDtlProm
        get() = clp.prdDtlProm
}
