/*
 * Wraps one EvtTripTalkBbRecommDelInfo, and it has no default, so it must be supplied.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

data class EvtTripTalkBbcRecommDelDao(
    var evtTripTalkBbRecommDelInfo: EvtTripTalkBbRecommDelInfo
)
