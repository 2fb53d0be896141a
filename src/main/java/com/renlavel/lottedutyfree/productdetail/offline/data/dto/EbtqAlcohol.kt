/*
 * Gson fills these two mutable strings from the JSON keys svcNm and cont.
 */
package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import com.google.gson.annotations.SerializedName

data class EbtqAlcohol(
    @SerializedName("svcNm") var svcNm: String,
    @SerializedName("cont") var cont: String
)
