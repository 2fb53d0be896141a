/*
 * Base CornerItem for this package; each instance starts with spanCount 6.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

open class BeforeShopItem(itemType: Int) : com.renlavel.lottedutyfree.corner.common.model.CornerItem(itemType) {
    init {
        spanCount = 6
    }
}
