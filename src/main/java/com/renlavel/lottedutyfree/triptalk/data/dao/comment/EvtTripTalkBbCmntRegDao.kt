/*
 * Wraps one mutable EvtTripTalkBbCmntInfo whose ids start null, while cntryCd and langCd default
 * to "KR" and "KO".
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.comment

data class EvtTripTalkBbCmntRegDao(
    var evtTripTalkBbCmntInfo: EvtTripTalkBbCmntInfo
) {
    /**
     * This is a plain class, not a data class, so the outer class's equality compares it by
     * reference.
     */
    class EvtTripTalkBbCmntInfo {
        var bbcNo: String? = null
        var cmntCont: String? = null
        var cntryCd: String = "KR"
        var langCd: String = "KO"
        var mbrNo: String? = null
        var prtsCmntMbrNo: String? = null
        var prtsCmntNo: String? = null
    }
}
