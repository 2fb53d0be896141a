package app.productholder

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd

/**
 * The web address of the product's detail page (with its option number), to which the login page
 * returns so that the prices are shown again for the logged-in member. Null without a product.
 */
fun buildPriceRefreshUrl(prd: Prd?): String? {
    if (prd == null) return null
    val url = DefineUrl.getBaseUrlNoLang(LotteApplication.getInstance(), false) + "/product/productDetail?prdNo=" + prd.prdNo
    return UrlUtils.withQueryParam(url, "prdOptNo", prd.prdOptNo)
}
