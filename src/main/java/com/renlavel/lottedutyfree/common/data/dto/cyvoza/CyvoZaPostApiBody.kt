/*
 * Mutable data class of three event strings, each defaulting to empty.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

data class CyvoZaPostApiBody(
        var evtNo: String = "",
        var evtMainDispTpCd: String = "",
        var evtDispNo: String = ""
)
