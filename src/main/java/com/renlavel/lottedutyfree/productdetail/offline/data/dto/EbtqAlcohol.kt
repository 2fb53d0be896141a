package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import json.JsonKey

/**
 * Both fields are required strings and neither has a default.
 */
data class EbtqAlcohol(
    @JsonKey("svcNm") var svcNm: String,
    @JsonKey("cont") var cont: String
)
