package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import json.JsonKey

/**
 * The fields have no defaults, and the quantity is kept as a string.
 */
data class Cont(
    @JsonKey("aclqrPrdNo") var aclqrPrdNo: String,
    @JsonKey("aclqrPrdOptNo") var aclqrPrdOptNo: String,
    @JsonKey("aclqrRsvQty") var aclqrRsvQty: String
)
