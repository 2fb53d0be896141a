package com.renlavel.lottedutyfree.main.benefit.data

import json.JsonKey

/**
 * Request body carrying only the recommendation type code; defaults empty.
 */
class ReqPsnRecommendAiDTO {
    @JsonKey("psnRecommendAiTpCd")
    var psnRecommendAiTpCd: String = ""
}
