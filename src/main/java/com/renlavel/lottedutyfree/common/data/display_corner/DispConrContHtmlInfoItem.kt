/*
 * Gson model holding a display content description and its content text, both defaulting to empty
 * strings.
 */
package com.renlavel.lottedutyfree.common.data.display_corner

import com.google.gson.annotations.SerializedName

data class DispConrContHtmlInfoItem(

        // 전시 컨텐츠 설명
        @SerializedName("contsDesc")
        val contsDesc: String = "",

        // 전시 컨텐츠 내용
        @SerializedName("contsCont")
        val contsCont: String = "")
