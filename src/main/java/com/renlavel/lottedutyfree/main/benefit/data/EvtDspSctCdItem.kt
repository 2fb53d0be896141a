package com.renlavel.lottedutyfree.main.benefit.data

import json.JsonKey

data class EvtDspSctCdItem (

    /** 공통코드변환 */
    @JsonKey("comCdTrns")
    val comCdTrns: String? = null,

    /** 공통그룹코드 */
    @JsonKey("comGrpCd")
    val comGrpCd: String? = null,

    /** 코드 설명 **/
    @JsonKey("cdDesc")
    val cdDesc: String? = null,

    /** 상세적용시작일시 */
    @JsonKey("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String? = null,

    /** 공통코드 **/
    @JsonKey("comCd")
    val comCd: String? = null,

    /** 공통그룹코드변환 */
    @JsonKey("comGrpCdTrns")
    val comGrpCdTrns: String? = null,

    /** 예비값 1 **/
    @JsonKey("rsv1Val")
    val rsv1Val: String? = null,

    /** 선택 여부 **/
    var selected : Boolean = false,

    /**
     * 이벤트 전시 번호 (쉼표로 구분)
     */
    var evtDispNo : String = ""
) {
    /**
     * Splits evtDispNo on commas without trimming spaces. An empty evtDispNo gives a one-element
     * list holding an empty string, never an empty list.
     */
    val selectedNoList: List<String>
        get() = this.evtDispNo.split(",")
}
