/*
 * Models one event display section code entry read from JSON by Gson, plus a mutable selection
 * flag and a comma-separated string of event display numbers.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

/**
 * Every JSON-mapped field is nullable, so callers must handle absent codes.
 */
data class EvtDspSctCdItem (

    /** 공통코드변환 */
    @SerializedName("comCdTrns")
    val comCdTrns: String? = null,

    /** 공통그룹코드 */
    @SerializedName("comGrpCd")
    val comGrpCd: String? = null,

    /** 코드 설명 **/
    @SerializedName("cdDesc")
    val cdDesc: String? = null,

    /** 상세적용시작일시 */
    @SerializedName("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String? = null,

    /** 공통코드 **/
    @SerializedName("comCd")
    val comCd: String? = null,

    /** 공통그룹코드변환 */
    @SerializedName("comGrpCdTrns")
    val comGrpCdTrns: String? = null,

    /** 예비값 1 **/
    @SerializedName("rsv1Val")
    val rsv1Val: String? = null,

    /** 선택 여부 **/
    var selected : Boolean = false,

    /**
     * 이벤트 전시 번호 (쉼표로 구분)
     */
    var evtDispNo : String = ""
) {
    /**
     * Recomputed on every read by splitting evtDispNo on commas without trimming, so "1, 2" gives
     * "1" and " 2", and a value with no comma gives a one-element list.
     */
    val selectedNoList: List<String>
        get() = this.evtDispNo.split(",")
}
