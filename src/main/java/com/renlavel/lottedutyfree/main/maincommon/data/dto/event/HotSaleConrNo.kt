package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.google.gson.annotations.SerializedName

//먼저 관심상품 상품기획전 전시번호 데이터 모델
class HotSaleConrNo (
    @SerializedName("shopNo") var shopNo: String = "",
    @SerializedName("shopNo1") var shopNo1: String = "",
    @SerializedName("shopNo2") var shopNo2: String = "",
    @SerializedName("shopNo3") var shopNo3: String = "",
    @SerializedName("shopNo4") var shopNo4: String = "",
    @SerializedName("shopNo5") var shopNo5: String = "",
    @SerializedName("conrNo1") var conrNo1: String = ""
)
