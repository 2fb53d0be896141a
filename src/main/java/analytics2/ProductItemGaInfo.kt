/*
 * Holds the per-product fields (quantity, value, name, brand, categories, option name, cart item)
 * and fills them from several response types: ProductDetail, Product, TpSctCdResponse, matched
 * cart lists and package product lists. The fill methods change the instance in place and leave
 * every field as it was when their source is null. The build methods return new instances instead.
 * create is a default instance followed by fillFromProductDetail. buildFromPkgPrd copies the
 * receiver's own wishType and cartItem into each new entry, so the receiver's state must be set
 * before that call.
 */
package analytics2

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.cart.data.response.PkgPrdListItem
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse

/**
 * Every field has a default, so ProductItemGaInfo() gives quantity 0, value 0.0, empty strings, a
 * new CartInfoItem and ordQty 0; the build methods rely on this and name only the fields they set.
 */
data class ProductItemGaInfo(
    var quantity: Int = 0,
    var value: Double = 0.0,
    var itemId: String? = "",
    var itemName: String? = "",
    var prdNo: String? = "",
    var itemBrand: String? = "",
    var itemCategory: String? = "",
    var itemCategory2: String? = "",
    var itemCategory3: String? = "",
    var itemCategory4: String? = "",
    var itemCategory5: String? = "",
    var wishType: String? = "",
    var prdOptNm: String? = "",
    var cartItem: CartInfoItem? = CartInfoItem(),
    var ordQty: Long = 0
) {
    companion object {
        /**
         * 상품 상세 API 응답으로 ProductItemGaInfo 생성.
         */
        fun create(detail: ProductDetail?, prdNo: String?): ProductItemGaInfo {
            return ProductItemGaInfo().apply {
                // If detail is null the fill returns at once, so create then yields an instance
                // with all default values.
                this.fillFromProductDetail(detail, prdNo)
            }
        }
    }

    fun fillFromProduct(detail: Product?, prdNo: String?) {
        if (detail == null) return
        this@ProductItemGaInfo.itemName = detail.prdNm
        this@ProductItemGaInfo.prdNo = detail.prdNo
        this@ProductItemGaInfo.itemBrand = detail.brndNm
        // A NumberFormatException from the conversion sets value to 0.0 instead of failing the
        // whole fill.
        this@ProductItemGaInfo.value = try {
            detail.dscntAmt.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        // The category path name goes to itemCategory, the path number to itemCategory2 and
        // erpPrdNo to itemCategory5; itemCategory3 and itemCategory4 keep their earlier values.
        this@ProductItemGaInfo.itemCategory = detail.categoryPathNm
        this@ProductItemGaInfo.itemCategory2 = detail.categoryPathNo
        this@ProductItemGaInfo.itemCategory5 = detail.erpPrdNo

        // The prdNo argument is stored in wishType, not in the prdNo field; a null argument keeps
        // the previous wishType.
        if (prdNo != null) this@ProductItemGaInfo.wishType = prdNo

    }
    /**
     * 상품 상세(ProductDetail) 정보로 요소를 채운다.
     */
    fun fillFromProductDetail(detail: ProductDetail?, prdNo: String?) {
        if (detail == null) return
        this@ProductItemGaInfo.itemName = detail.prd.prdNm
        this@ProductItemGaInfo.prdNo = detail.prd.prdNo
        this@ProductItemGaInfo.itemBrand = detail.prd.brndNm
        // Unlike fillFromProduct, which uses the discounted amount dscntAmt, this takes saleUntPrc
        // from detail.prd as the value.
        this@ProductItemGaInfo.value = try {
            detail.prd.saleUntPrc.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        this@ProductItemGaInfo.itemCategory = detail.categoryPathNm
        this@ProductItemGaInfo.itemCategory2 = detail.categoryPathNo
        this@ProductItemGaInfo.itemCategory5 = detail.prd.erpPrdNo

        if (prdNo != null) this@ProductItemGaInfo.wishType = prdNo

    }
    /**
     * TpSctCdResponse(Search) 하나를 추가 정보와 함께 요소로 채운다.
     */
    fun fillFromTpSctCd(item: TpSctCdResponse, prdNo: String?, valueText: String?) {
        // item has no null guard here, unlike the other fill methods, because its type is
        // non-null.
        this.itemName = item.prdNm
        this.prdNo = item.prdNo
        this.itemBrand = item.brndNm
        this.value = try {
            // A null valueText gives 0.0 through the elvis, and unparseable text gives 0.0 through
            // the catch; "12.5" gives 12.5.
            valueText?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            0.0
        }
        this.itemCategory = item.allPathNm
        this.itemCategory2 = item.allPathNo
        this.itemCategory5 = item.erpPrdNo

        // 추가 플래그들
        if (prdNo != null) this.wishType = prdNo

    }


    fun buildFromCart(
        mDataItems: List<TpSctCdResponse?>?,
        mList: List<CartInfoItem>?,
        ga_wishType: String? = null
    ): List<ProductItemGaInfo> {
        // 상세 항목(요소)을 만들 대상 리스트
        val items = ArrayList<ProductItemGaInfo>()

        // A null mDataItems returns an empty list; a null mList also ends with an empty list,
        // because slice?.forEach then never runs.
        if (mDataItems == null) return items

        // 리스트 소스(item)별로 요소를 생성
        val slice: List<CartInfoItem>? = mList
        // Each pair of entries with equal prdOptNo adds one item, so 2 data items and 3 cart items
        // sharing one prdOptNo give 6 entries, each carrying its own matched cart item.
        for (item in mDataItems) {
            slice?.forEach {
                if (item?.prdOptNo == it.prdOptNo) {
                    items.add(
                        ProductItemGaInfo(
                            itemName = item?.prdNm,
                            prdNo = item?.prdNo,
                            itemBrand = item?.brndNm,
                            value = (item?.srpDscntAmt?.toDouble() ?: 0.0),
                            itemCategory = item?.allPathNm,
                            itemCategory2 = item?.allPathNo,
                            itemCategory5 = item?.erpPrdNo,
                            prdOptNm = item?.prdOptNm,
                            wishType = ga_wishType,
                            cartItem = it
                        )
                    )

                }
            }
        }
        return items
    }

    /**
     * Produces exactly one entry per input element, in order; a null element still adds an entry
     * whose fields are null and whose value is 0.0.
     */
    fun buildFromPkgPrd(mDataItems: List<PkgPrdListItem?>): List<ProductItemGaInfo> {
        // 상세 항목(요소)을 만들 대상 리스트
        val items = ArrayList<ProductItemGaInfo>()
        // 리스트 소스(item)별로 요소를 생성

        for (item in mDataItems) {
            items.add(
                ProductItemGaInfo(
                    itemName = item?.prdNm,
                    prdNo = item?.prdNo,
                    itemBrand = item?.brndNm,
                    value = (item?.saleUntPrcGlbl?.toDouble() ?: 0.0),
                    itemCategory = item?.allPathNm,
                    itemCategory2 = item?.allPathNo,
                    itemCategory5 = item?.erpPrdNo,
                    prdOptNm = item?.prdOptNm,
                    wishType = this@ProductItemGaInfo.wishType,
                    cartItem = this@ProductItemGaInfo.cartItem,
                )
            )

        }
        return items
    }
}
