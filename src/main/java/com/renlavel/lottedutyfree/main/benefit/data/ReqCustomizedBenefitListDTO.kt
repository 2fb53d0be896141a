package com.renlavel.lottedutyfree.main.benefit.data

import json.JsonKey

/**
 * Request body for the customized benefit list; fields default empty.
 */
data class ReqCustomizedBenefitListDTO(
    @JsonKey("cstmzFvrSctCd")
    var cstmzFvrSctCd: String = "",
    @JsonKey("pagingInfo")
    var pagingInfo: pagingInfo = pagingInfo()
)
