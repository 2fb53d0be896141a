/*
 * Gson request body with cstmzFvrSctCd and pagingInfo keys; defaults allow building it without
 * arguments.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class ReqCustomizedBenefitListDTO(
    @SerializedName("cstmzFvrSctCd")
    var cstmzFvrSctCd: String = "",
    @SerializedName("pagingInfo")
    var pagingInfo: pagingInfo = pagingInfo()
)
