/*
 * Gson-mapped holder for a notice type code, a motion flag and motion text; only the flag is
 * mutable.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.google.gson.annotations.SerializedName

data class MotionInfo(
        // 공지타입코드
        @SerializedName("ntcTpCd")
        val ntcTpCd: String = "",

        // 모션여부
        @SerializedName("ntcExpYn")
        var ntcExpYn: String = "",

        // 모션또는 캐치프라이즈 텍스트
        @SerializedName("motionTitle")
        val motionTitle: String = "",
)
