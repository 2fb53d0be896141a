/*
 * Carries a post number, member and image-only flag, with locale preset to KR and KO, in a
 * Serializable inner holder.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.write

import java.io.Serializable

data class EvtTripTalkBbCompleteDao(var evtTripTalkBbInfo: EvtTripTalkBbInfo) {
    class EvtTripTalkBbInfo : Serializable {
        var bbcNo: String? = null
        var mbrNo: String? = null
        var onlyImgYn: String? = null
        var cntryCd: String = "KR"
        var langCd: String = "KO"
    }
}
