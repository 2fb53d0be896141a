/*
 * Holds non-null bbcNo and mbrNo, and both must be given at construction.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

data class EvtTripTalkBbRecommDelInfo(
    var bbcNo: String,
    var mbrNo: String
)
