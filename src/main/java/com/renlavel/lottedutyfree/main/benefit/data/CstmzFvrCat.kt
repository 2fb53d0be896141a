/*
 * Holds one record parsed by Gson, with each property bound to the JSON key of the same name;
 * every property is a string that defaults to empty.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class CstmzFvrCat (
    @SerializedName("comCdTrns")
    var comCdTrns: String = "",
    @SerializedName("comCd")
    var comCd: String = "",
    @SerializedName("rsv1Val")
    var rsv1Val: String = "",
    @SerializedName("comGrpCd")
    var comGrpCd: String = "",
    @SerializedName("cdDesc")
    var cdDesc: String = "",
    @SerializedName("dtlAplyStrtDtime")
    var dtlAplyStrtDtime: String = "",
    @SerializedName("comGrpCdTrns")
    var comGrpCdTrns: String = "",
)
