/*
 * The wrapped info is a data class, so equality here compares its fields.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

data class EvtTripTalkBbcRecommRegDao(
    var evtTripTalkBbRecommRegInfo: EvtTripTalkBbRecommRegInfo
)
