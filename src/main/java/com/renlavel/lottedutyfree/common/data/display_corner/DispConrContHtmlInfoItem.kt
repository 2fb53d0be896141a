package com.renlavel.lottedutyfree.common.data.display_corner

import json.JsonFieldName

/**
 * Both fields default to empty strings, never null.
 */
data class DispConrContHtmlInfoItem(

        // 전시 컨텐츠 설명
        @JsonFieldName("contsDesc")
        val contsDesc: String = "",

        // 전시 컨텐츠 내용
        @JsonFieldName("contsCont")
        val contsCont: String = "")
