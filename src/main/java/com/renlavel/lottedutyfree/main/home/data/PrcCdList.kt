/*
 * Gson model of one common code entry: group code, code, their translated names, a description,
 * two reserved values and a start time, plus a UI selector flag.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

data class PrcCdList(

    @SerializedName("rsv2Val")
    var rsv2Val: String = "",
    @SerializedName("comCdTrns")
    var comCdTrns: String = "",
    @SerializedName("rsv1Val")
    var rsv1Val: String = "",
    @SerializedName("comGrpCd")
    var comGrpCd: String = "",
    @SerializedName("cdDesc")
    var cdDesc: String = "",
    @SerializedName("dtlAplyStrtDtime")
    var dtlAplyStrtDtime: String = "",
    @SerializedName("comCd")
    var comCd: String = "",
    @SerializedName("comGrpCdTrns")
    var comGrpCdTrns: String = ""
) {
    /**
     * Declared in the body, so it is outside the primary constructor and plays no part in equals,
     * hashCode, copy or toString; it starts as false.
     */
    var selector = false
}
