/*
 * Holds the fields sent to change a post: body, hashtags, linked product numbers and share and
 * play permission flags.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.write

data class EvtTripTalkBbModDao(var evtTripTalkBbInfo: EvtTripTalkBbMod) {
    class EvtTripTalkBbMod {
        var bbcCont: String? = null
        var bbcNo: String? = null
        /**
         * Locale starts null here, with no KR or KO default, unlike the other condition holders.
         */
        var cntryCd: String? = null
        var hashTagCont: String? = null
        var langCd: String? = null
        var mbrNo: String? = null
        var prdNoList: MutableList<String>? = null
        var sharePrmsYn: String? = null
        var sndPlayPrmsYn: String? = null
    }
}
