package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import json.JsonFieldName

/**
 * Every JSON-named field is a String defaulting to ""; selector has no JSON name and starts false.
 */
data class BestFilterInfoList(
        @JsonFieldName("recommRnkSn")
        var recommRnkSn: String = "",
        @JsonFieldName("fltrSctCd")
        var fltrSctCd: String = "",
        @JsonFieldName("fltrAttr")
        var fltrAttr: String = "",
        @JsonFieldName("fltrAttrVal")
        var fltrAttrVal: String = "",
        @JsonFieldName("fltrAttrValNm")
        var fltrAttrValNm: String = "",
        @JsonFieldName("fltrAttrValKey")
        var fltrAttrValKey: String = "",

        var selector: Boolean = false
)
