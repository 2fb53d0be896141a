/*
 * Holds one product option selection as mutable string fields plus a default flag; setValue
 * overwrites this instance from another one but leaves default unchanged.
 */
package com.renlavel.lottedutyfree.common.data

data class ItemOptionSelectedApiBody(
    var addInptVal: String = "",
    var prdNo: String = "",
    var prdOptGrpCd: String = "",
    var prdOptItemCd: String = "",
    var soYn: String = "",

    ////기존 값
    var originalVal: String = "",
    var prdOptNo: String = "",

    var default: Boolean = false,
    var oflExclsvPrdYn: String? = ""
) {
    fun setValue(item: ItemOptionSelectedApiBody) {
        // Assigned first so that the next line copies the incoming originalVal, which means the
        // incoming addInptVal is ignored.
        originalVal = item.originalVal
        // 추가 입력값은 원래 값으로 맞춤
        addInptVal = originalVal
        prdNo = item.prdNo
        prdOptGrpCd = item.prdOptGrpCd
        prdOptItemCd = item.prdOptItemCd
        soYn = item.soYn
        prdOptNo = item.prdOptNo
        oflExclsvPrdYn = item.oflExclsvPrdYn
    }
}
