/*
 * Wraps one nested object holding comment and member numbers, both null by default.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.comment

data class EvtTripTalkBbCmntDelDao(
    var evtTripTalkBbCmntDelInfo: EvtTripTalkBbCmntDelInfo
) {
    class EvtTripTalkBbCmntDelInfo {
        var cmntNo: String? = null    //댓글번호
        var mbrNo: String? = null     //회원번호
    }
}
