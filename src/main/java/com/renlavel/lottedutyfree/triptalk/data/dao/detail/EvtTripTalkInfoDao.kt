/*
 * Mutable request holder whose langCd defaults to "KO" and cntryCd to "KR"; every other field
 * starts null.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.detail

data class EvtTripTalkInfoDao(
        var bbcNo               : String ?= null,
        var langCd              : String = "KO",
        var cntryCd             : String = "KR",
        var mbrNo               : String ?= null,
        var appxFileMediaSize   : String ?= null
)
