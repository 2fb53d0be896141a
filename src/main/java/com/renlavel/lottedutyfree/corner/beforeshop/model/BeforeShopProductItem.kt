/*
 * Product list item flagged as before-shop, with its own list, thumbnail and big unit types.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.corner.common.model.ProductItem

/**
 * product and unitType must be non-null despite their nullable types; gird becomes thumbUnitType.
 */
class BeforeShopProductItem(
    type: Int, product: Product?, gird: String,
    list: String, big: String, unitType: String?
) : ProductItem(type, product!!, unitType!!) {

    init {
        isBeforeShop = true
        this.listUnitType = list
        this.thumbUnitType = gird
        this.bigUnitType = big
    }
}
