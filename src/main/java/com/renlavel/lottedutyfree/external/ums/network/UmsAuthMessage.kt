package com.renlavel.lottedutyfree.external.ums.network

import serialization.JsonKey

/**
 * Shared by header and body entries; every field may be missing, so each defaults to null.
 */
data class UmsAuthMessage(
    @field:JsonKey("RESULTMSG") val resultMsg: String? = null,
    @field:JsonKey("RESULTCODE") val resultCode: String? = null,
    @field:JsonKey("RECEIVE_ARV_YN") val receiveYn: String? = null,
)
