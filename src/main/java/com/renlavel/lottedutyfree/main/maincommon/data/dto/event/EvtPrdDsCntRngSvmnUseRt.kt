package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.google.gson.annotations.SerializedName

//사전예약 할인구간/선처리 구간 및 선처리 구분자 리스트 데이터모델
class EvtPrdDsCntRngSvmnUseRt (
    @SerializedName("rsv2Val") var rsv2Val: String = "",
    @SerializedName("comCdTrns") var comCdTrns: String = "",
    @SerializedName("rsv1Val") var rsv1Val: String = "",
    @SerializedName("comGrpCd") var comGrpCd: String = "",
    @SerializedName("cdDesc") var cdDesc: String = "",
    @SerializedName("dtlAplyStrtDtime") var dtlAplyStrtDtime: String = "",
    @SerializedName("comCd") var comCd: String = "",
    @SerializedName("comGrpCdTrns") var comGrpCdTrns: String = "",
    var selected : Boolean = false
)
