/*
 * List item that carries a Product and a dispShopNo, plus unit-type strings and flags that default
 * to empty or false. It inherits a span of 6 unless its view type is the product grid type.
 */
package com.renlavel.lottedutyfree.corner.common.model

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.corner.common.ItemTypeBase

open class ProductItem(viewType: Int, product : Product, dispShopNo : String) : TwoSpanCountItem(viewType) {
    @JvmField var product: Product
    @JvmField var listUnitType = ""
    @JvmField var thumbUnitType = ""
    @JvmField var bigUnitType = ""
    @JvmField var isHotSale = false
    @JvmField var dispShopNo: String
    @JvmField var isBeforeShop = false

    init {
        this.product = product
        this.dispShopNo = dispShopNo
        // view type 131 uses a span count of 2
        if (viewType == ItemTypeBase.LISTITEM_PRODUCT_GRID) {
            // The superclass init has already set the span to 6, so this assignment replaces it
            // only for the grid type.
            spanCount = 2
        }
    }
}
