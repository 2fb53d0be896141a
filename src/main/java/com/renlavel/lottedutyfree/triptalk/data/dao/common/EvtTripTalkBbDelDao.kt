/*
 * Wraps a Serializable EvtTripTalkBbDelInfo that defaults to a fresh instance, so
 * EvtTripTalkBbDelDao() needs no argument.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

import java.io.Serializable

data class EvtTripTalkBbDelDao(
    var evtTripTalkBbDelInfo: EvtTripTalkBbDelInfo = EvtTripTalkBbDelInfo()
) {
    class EvtTripTalkBbDelInfo : Serializable {
        var bbcNo: String? = null
        var mbrNo: String? = null
    }
}
