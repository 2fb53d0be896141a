package com.renlavel.lottedutyfree.common.data.dto.display_corner

import serialization.JsonKey

data class DispConrInfoRsltListItem(
    @JsonKey("dispConrInfo")
    @JvmField
    var dispConrInfo: DispConrInfo = DispConrInfo()
) {
    /**
     * Validity is decided entirely by the wrapped DispConrInfo.
     */
    fun checkData(): Boolean = dispConrInfo.checkData()
}
