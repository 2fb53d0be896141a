/*
 * Brand data that Gson fills by matching field names directly to JSON keys.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

data class EvtTripTalkBrndInfo(

        var brndNo: String,
        var brndNm: String,
        var brndSubNm: String,
        var hgrnkBrndNo: String,
        var brndImgLst: List<BrndImgList>,

	var mbrNo:String

) : ListViewType {
        /**
         * Returns the same view type for every instance.
         */
        override fun getItemViewType(): Int = 1108
}
