/*
 * Collects cart entries as id, price and quantity items; dataProcess appends to the list and never
 * clears it.
 */
package com.renlavel.lottedutyfree.common.scriptservice

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem

class ScriptCriteoData(val item: MutableList<ScriptCriteoItem> = ArrayList()) {

    fun dataProcess(list: List<CartInfoItem>) {
        list.forEach {
            // The id falls back to prdNo when prdOptNo is empty, and the price falls back to
            // srpDscntAmt and then to an empty string.
            item.add(
                ScriptCriteoItem(
                    it.prdOptNo.ifEmpty { it.prdNo },
                    it.dscntAmt ?: (it.srpDscntAmt ?: "").toString(),
                    it.ordQty
                )
            )
        }
    }
}
