/*
 * Gson wrapper holding one DispConrInfo, exposed as a Java field.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.google.gson.annotations.SerializedName

data class DispConrInfoRsltListItem(
    @SerializedName("dispConrInfo")
    @JvmField
    var dispConrInfo: DispConrInfo = DispConrInfo()
) {
    /**
     * Validity comes solely from the wrapped info's checkData().
     */
    fun checkData(): Boolean = dispConrInfo.checkData()
}
