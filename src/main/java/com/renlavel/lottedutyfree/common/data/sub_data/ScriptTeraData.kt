/*
 * Copies the product number and order quantity of each cart item into two parallel lists,
 * appending in input order so that matching indices describe the same item.
 */
package com.renlavel.lottedutyfree.common.data.sub_data

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem

class ScriptTeraData(
    val prdNo: MutableList<String> = mutableListOf(),
    val qty: MutableList<String> = mutableListOf()
) {
    fun dataProcess(list: List<CartInfoItem>) {
        list.forEach {
            prdNo.add(it.prdNo)
            qty.add(it.ordQty)
        }
    }
}
