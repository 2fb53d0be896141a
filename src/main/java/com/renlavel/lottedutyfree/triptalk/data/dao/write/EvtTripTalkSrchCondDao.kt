/*
 * Wraps a single member-number search condition that defaults to an empty string.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.write

data class EvtTripTalkSrchCondDao (
    var evtTripTalkSrchCond: EvtTripTalkSrchCond
){
    class EvtTripTalkSrchCond{
        var mbrNo: String = ""
    }
}
