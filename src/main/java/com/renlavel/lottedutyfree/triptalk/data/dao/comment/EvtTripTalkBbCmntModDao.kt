/*
 * Wraps one nested object with content, comment and member numbers, comment text and locale codes.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.comment

data class EvtTripTalkBbCmntModDao(
    var evtTripTalkBbCmntInfo: EvtTripTalkBbCmntInfo
) {
    class EvtTripTalkBbCmntInfo {
        var bbcNo: String? = null     //컨텐츠 관리번호
        var cmntCont: String? = null  //댓글내용
        var cmntNo: String? = null    //댓글번호
        /**
         * No locale defaults here, so these codes stay null until set.
         */
        var cntryCd: String? = null   //국가코드
        var langCd: String? = null    //언어코드
        var mbrNo: String? = null         //회원번호
    }
}
