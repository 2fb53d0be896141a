/*
 * Holds a code and a name parsed by Gson, plus selection and width fields that are set on the
 * object after parsing.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class CstmzFvrFilter(
    @SerializedName("cstmzFvrSctCd")
    var cstmzFvrSctCd: String = "",
    @SerializedName("cstmzFvrSctNm")
    var cstmzFvrSctNm: String = ""
) {
    // UI state, not part of equals/hashCode/toString
    var isSelected : Boolean = false
    var itemWidth : Int = 0
}
