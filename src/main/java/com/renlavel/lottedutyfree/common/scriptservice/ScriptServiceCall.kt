/*
 * Builds tracking payloads from products and hands them to LotteApplication, tagged with a cart,
 * search or detail page key. A single product goes through callScriptCartPrd, then cartInfoList,
 * then callScriptCart, which fills a ScriptCriteoData and calls callCriteoData. Search sends the
 * product numbers with the keyword and category through callCriteoSearch. Detail sends an empty
 * item list with only the product number.
 */
package com.renlavel.lottedutyfree.common.scriptservice

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.data.dto.Product
import productview.ProductView

class ScriptServiceCall {

    /**
     * 장바구니 SSC 정보 전송처리
     * @param cartInfoRequest , PRD_NO, PRD_NM
     */
    private fun callScriptCart(cartInfoRequest: CartInfoRequest, PRD_NO: String, PRD_NM: String = "") {
        val scriptCriteoData = ScriptCriteoData()
        // Nothing is sent when the list is null or empty; PRD_NO is passed alongside the items.
        if (cartInfoRequest.cartInfoList != null && cartInfoRequest.cartInfoList.size > 0) {
            scriptCriteoData.dataProcess(cartInfoRequest.cartInfoList)
            LotteApplication.getInstance().callCriteoData(LotteApplication.cartPageKey, scriptCriteoData, PRD_NO)
        }
    }

    private fun cartInfoList(product: Product): List<CartInfoItem> {
        val cartInfoItems = mutableListOf<CartInfoItem>()
        // Builds exactly one entry with quantity "1" and kind code "01", copying the product's
        // numbers, category, brand and price.
        cartInfoItems.add(CartInfoItem().apply {
            prdNo = product.prdNo
            prdOptNo = product.prdOptNo
            ordQty = "1"
            erpPrdNo = product.erpPrdNo
            ordPrdKndCd = "01"
            nrmCatNo = product.nrmCatNo
            erpBrndCd = product.erpBrndcCd
            brndNo = product.brndNo
            srpUntPrc = product.saleUntPrc
            prdTpSctCd = product.prdTpSctCd
            // This is null when the product has no discount, so ScriptCriteoData falls back to
            // srpDscntAmt for the price.
            dscntAmt = product.dscntAmt?.toString()
        })
        return cartInfoItems
    }

    /**
     * 상품 하나를 장바구니 SSC 정보로 전송처리
     * @param product 상품정보
     */
    fun callScriptCartPrd(product: Product?) {
        // A null product sends nothing.
        product?.let {
            val cartInfoRequest = CartInfoRequest()
            cartInfoRequest.cartInfoList = cartInfoList(product)
            callScriptCart(cartInfoRequest, product.prdNo, product.prdNm)
        }
    }

    /**
     * 검색페이지로 SSC 정보 전송처리
     * @param list 상픔 리스트
     * @param category 카테리고 명
     * @param keyword 검색어
     */
    fun callScriptCriteoSearch(list: List<ProductView>, category: String = "", keyword: String) {
        val scriptCriteoSearch = ScriptCriteoSearch()
        // Product numbers keep the list's order; an empty list still sends the keyword and
        // category.
        for (productView in list) {
            scriptCriteoSearch.item.add(productView.prdNo)
        }
        scriptCriteoSearch.keywords = keyword
        scriptCriteoSearch.category  = category
        LotteApplication.getInstance().callCriteoSearch(LotteApplication.searchPageKey, scriptCriteoSearch, "")
    }

    /**
     * 상품상세 SSC 정보 전송처리
     * @param prdNo 상품번호
     * @param prdNm 상품명
     * @param section_id 섹션 ID
     * @param section_type 섹션 타입
     */
    fun callScriptProductDetail(prdNo: String?, prdNm: String?, section_id: String?, section_type: String?) {

        val scriptCriteoData = ScriptCriteoData()
        // The item list stays empty here, so only prdNo identifies the product.
        LotteApplication.getInstance().callCriteoData(LotteApplication.detailPageKey, scriptCriteoData, prdNo)
    }

}
