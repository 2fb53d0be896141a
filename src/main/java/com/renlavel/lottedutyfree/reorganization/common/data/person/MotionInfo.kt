package com.renlavel.lottedutyfree.reorganization.common.data.person

import json.JsonFieldName

/**
 * Every field has a default, giving a no-argument constructor; only ntcExpYn can change
 * afterwards.
 */
data class MotionInfo(
        // 공지타입코드
        @JsonFieldName("ntcTpCd")
        val ntcTpCd: String = "",

        // 모션여부
        @JsonFieldName("ntcExpYn")
        var ntcExpYn: String = "",

        // 모션또는 캐치프라이즈 텍스트
        @JsonFieldName("motionTitle")
        val motionTitle: String = "",
)
