package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.google.gson.annotations.SerializedName

//검색어 등록, 수정, 삭제 데이터 모델(요청할 때 사용)
class FvrSrchwInfo (
    //검색어
    @SerializedName("srchw") var srchw: String = "",
    //구분
    @SerializedName("srchwCnctTpCd") var srchwCnctTpCd: String = "",
    //URL  - link일 경우에는 필수항목
    @SerializedName("cnctUrl") var cnctUrl: String = "",
    //전시번호 - exhibition일 경우에는 필수항목
    @SerializedName("evtDispNo") var evtDispNo: String = ""
)
