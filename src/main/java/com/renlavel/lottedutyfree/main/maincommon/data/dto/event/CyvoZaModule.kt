package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

//이벤트 팝업공지 데이터모델
data class CyvoZaModule (
    var module : Int = 0,
    var index : Int = 0
)
