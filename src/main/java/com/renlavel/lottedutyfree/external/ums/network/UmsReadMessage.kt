package com.renlavel.lottedutyfree.external.ums.network

import serialization.JsonKey

/**
 * Request body whose code starts empty and can be set after construction.
 */
data class UmsReadMessage(
    @field:JsonKey("sendTypeSeqCode") var sendTypeSeqCode: String = ""
)
