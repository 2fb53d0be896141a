/*
 * Gson request body carrying one psnRecommendAiTpCd code, empty by default.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

class ReqPsnRecommendAiDTO {
    @SerializedName("psnRecommendAiTpCd")
    var psnRecommendAiTpCd: String = ""
}
