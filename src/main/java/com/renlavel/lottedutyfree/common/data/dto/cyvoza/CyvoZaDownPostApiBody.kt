/*
 * Mutable request body holding one ofrNo and one evtFvrNo, plus a list of each, all empty by
 * default.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

/**
 * A plain class rather than a data class, so instances compare by reference.
 */
class CyvoZaDownPostApiBody(
        var ofrNo: String = "",
        var evtFvrNo: String = "",
        var ofrNoList: ArrayList<String> = arrayListOf(),
        var evtFvrNoList: ArrayList<String> = arrayListOf()
)
