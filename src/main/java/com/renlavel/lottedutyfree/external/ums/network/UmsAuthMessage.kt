/*
 * Shape shared by the HEADER and BODY of UMS replies; Gson leaves a missing key's field null.
 */
package com.renlavel.lottedutyfree.external.ums.network

import com.google.gson.annotations.SerializedName

data class UmsAuthMessage(
    @field:SerializedName("RESULTMSG") val resultMsg: String? = null,
    @field:SerializedName("RESULTCODE") val resultCode: String? = null,
    @field:SerializedName("RECEIVE_ARV_YN") val receiveYn: String? = null,
)
