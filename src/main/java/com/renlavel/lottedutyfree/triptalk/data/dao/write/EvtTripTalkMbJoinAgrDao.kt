/*
 * Holds a member number and agreement flag inside a wrapper; both start as empty strings.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.write

data class EvtTripTalkMbJoinAgrDao (
    var evtTripTalkMbJoinAgr: EvtTripTalkMbJoinAgr
){
    class EvtTripTalkMbJoinAgr {
        var mbrNo: String = ""
        var clseAgrYn: String = ""
    }
}
