package com.renlavel.lottedutyfree.external.ums.network

import serialization.JsonKey

/**
 * Same header as UmsAuthResponse, but the body is a list of messages.
 */
data class UmsReadMessageResponse(
    @field:JsonKey("HEADER") val header: UmsAuthMessage,
    @field:JsonKey("BODY") val body: ArrayList<UmsAuthMessage>
)
