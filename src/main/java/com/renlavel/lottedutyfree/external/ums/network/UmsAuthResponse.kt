package com.renlavel.lottedutyfree.external.ums.network

import serialization.JsonKey

/**
 * Header and body share one message shape, and both must be present.
 */
data class UmsAuthResponse(
    @field:JsonKey("HEADER") val header: UmsAuthMessage,
    @field:JsonKey("BODY") val body: UmsAuthMessage,
)
