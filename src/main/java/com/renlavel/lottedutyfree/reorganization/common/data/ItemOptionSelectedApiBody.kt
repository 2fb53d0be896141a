/*
 * Holds one selected product option as mutable string fields that default to empty, and lets one
 * instance overwrite all its fields from another.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

data class ItemOptionSelectedApiBody(
    var addInptVal: String = "",
    var prdNo: String = "",
    var prdOptGrpCd: String = "",
    var prdOptItemCd: String = "",
    var soYn: String = "",
    var originalVal : String = "",
    var prdOptNo :String = ""
) {
    // addInptVal takes the other item's originalVal, not its addInptVal
    fun setValue(item: ItemOptionSelectedApiBody) {
        addInptVal = item.originalVal
        prdNo = item.prdNo
        prdOptGrpCd = item.prdOptGrpCd
        prdOptItemCd = item.prdOptItemCd
        soYn = item.soYn
        // After this call, both addInptVal and originalVal equal item.originalVal, whatever
        // item.addInptVal held.
        originalVal = item.originalVal
        prdOptNo = item.prdOptNo
    }
}
