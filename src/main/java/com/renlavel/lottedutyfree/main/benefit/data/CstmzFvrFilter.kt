package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Equality and hashing use only code and name, never selection or width.
 */
data class CstmzFvrFilter(
    @c_2("cstmzFvrSctCd")
    var cstmzFvrSctCd: String = "",
    @c_2("cstmzFvrSctNm")
    var cstmzFvrSctNm: String = ""
) {
    // UI state, not part of equals/hashCode/toString
    var isSelected : Boolean = false
    var itemWidth : Int = 0
}
