/*
 * The defaulted parameters come first, so callers pass bbcNo and mbrNo by name or supply all four.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

data class EvtTripTalkBbRecommRegInfo(
    var langCd: String ="KO",
    var cntryCd: String ="KR",
    var bbcNo: String,
    var mbrNo: String
)
