/*
 * One Gson request entry. Only reqNo is non-null, and ordQty travels as a String rather than a
 * number.
 */
package com.renlavel.lottedutyfree.common.data.dto.mobilepay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReqMobilePayItem
constructor(
    @Expose @SerializedName("reqNo") val reqNo: String,
    @Expose @SerializedName("prdBrcd") val prdBrcd: String?,
    @Expose @SerializedName("erpPrdNo") val erpPrdNo: String?,
    @Expose @SerializedName("ordQty") val ordQty: String?
)
