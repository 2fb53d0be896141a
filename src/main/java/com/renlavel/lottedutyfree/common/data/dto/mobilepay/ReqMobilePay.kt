/*
 * Request wrapper that Gson serializes with its items under the "dataList" key.
 */
package com.renlavel.lottedutyfree.common.data.dto.mobilepay

import com.google.gson.annotations.SerializedName

data class ReqMobilePay
constructor(
    @SerializedName("dataList") val dataList: List<ReqMobilePayItem>
)
