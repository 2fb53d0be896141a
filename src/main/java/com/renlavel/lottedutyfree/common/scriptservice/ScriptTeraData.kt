/*
 * Collects cart entries as two parallel lists of product numbers and order quantities, one shared
 * index per entry, appending on each call.
 */
package com.renlavel.lottedutyfree.common.scriptservice

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem

class ScriptTeraData(
    val prdNo: MutableList<String> = ArrayList(),
    val qty: MutableList<String> = ArrayList()
) {

    fun dataProcess(list: List<CartInfoItem>) {
        list.forEach {
            prdNo.add(it.prdNo)
            qty.add(it.ordQty)
        }
    }
}
