/*
 * Carries one code entry read from JSON by Gson, with each key mapped to a string that defaults to
 * empty, plus a selected flag for UI state.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor; selected has no
 * SerializedName, so Gson matches it by its field name.
 */
class EvtPrdDsCntRngSvmnUseRt(
    @SerializedName("rsv2Val") var rsv2Val : String = "",
    @SerializedName("comCdTrns") var comCdTrns : String = "",
    @SerializedName("rsv1Val") var rsv1Val : String = "",
    @SerializedName("comGrpCd") var comGrpCd : String = "",
    @SerializedName("cdDesc") var cdDesc : String = "",
    @SerializedName("dtlAplyStrtDtime") var dtlAplyStrtDtime : String = "",
    @SerializedName("comCd") var comCd : String = "",
    @SerializedName("comGrpCdTrns") var comGrpCdTrns : String = "",
    // 선택 여부 (UI 용)
    var selected: Boolean = false,
    )
