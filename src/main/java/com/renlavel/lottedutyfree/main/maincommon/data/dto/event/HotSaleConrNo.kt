package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import json.JsonKey

//먼저 관심상품 상품기획전 전시번호 데이터 모델
class HotSaleConrNo (
    @JsonKey("shopNo") var shopNo: String = "",
    @JsonKey("shopNo1") var shopNo1: String = "",
    @JsonKey("shopNo2") var shopNo2: String = "",
    @JsonKey("shopNo3") var shopNo3: String = "",
    @JsonKey("shopNo4") var shopNo4: String = "",
    @JsonKey("shopNo5") var shopNo5: String = "",
    @JsonKey("conrNo1") var conrNo1: String = ""
)
