/*
 * One ranking filter entry read from JSON under the serialized names shown, plus a selector flag
 * with no JSON name of its own.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName

/**
 * The six string fields default to empty strings and selector starts false, so a no-argument
 * constructor exists too.
 */
data class BestFilterInfoList(
        @SerializedName("recommRnkSn")
        var recommRnkSn: String = "",
        @SerializedName("fltrSctCd")
        var fltrSctCd: String = "",
        @SerializedName("fltrAttr")
        var fltrAttr: String = "",
        @SerializedName("fltrAttrVal")
        var fltrAttrVal: String = "",
        @SerializedName("fltrAttrValNm")
        var fltrAttrValNm: String = "",
        @SerializedName("fltrAttrValKey")
        var fltrAttrValKey: String = "",

        var selector: Boolean = false
)
