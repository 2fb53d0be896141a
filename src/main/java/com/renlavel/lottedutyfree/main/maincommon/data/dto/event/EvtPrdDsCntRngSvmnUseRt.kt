package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import json.JsonKey

//사전예약 할인구간/선처리 구간 및 선처리 구분자 리스트 데이터모델
class EvtPrdDsCntRngSvmnUseRt (
    @JsonKey("rsv2Val") var rsv2Val: String = "",
    @JsonKey("comCdTrns") var comCdTrns: String = "",
    @JsonKey("rsv1Val") var rsv1Val: String = "",
    @JsonKey("comGrpCd") var comGrpCd: String = "",
    @JsonKey("cdDesc") var cdDesc: String = "",
    @JsonKey("dtlAplyStrtDtime") var dtlAplyStrtDtime: String = "",
    @JsonKey("comCd") var comCd: String = "",
    @JsonKey("comGrpCdTrns") var comGrpCdTrns: String = "",
    var selected : Boolean = false
)
