package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import json.JsonKey

//검색어 등록, 수정, 삭제 데이터 모델(요청할 때 사용)
class FvrSrchwInfo (
    //검색어
    @JsonKey("srchw") var srchw: String = "",
    //구분
    @JsonKey("srchwCnctTpCd") var srchwCnctTpCd: String = "",
    //URL  - link일 경우에는 필수항목
    @JsonKey("cnctUrl") var cnctUrl: String = "",
    //전시번호 - exhibition일 경우에는 필수항목
    @JsonKey("evtDispNo") var evtDispNo: String = ""
)
