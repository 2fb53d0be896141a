/*
 * Holds one color code entry that Gson fills from JSON keys with the same names as the properties.
 * isColor matches the entry against a caret-separated color string.
 */
package com.renlavel.lottedutyfree.search.result.filter.data

import com.google.gson.annotations.SerializedName

class FilterItemColor(
    @SerializedName("rsv2Val")
    var rsv2Val : String = "",
    @SerializedName("comCdTrns")
    var comCdTrns : String = "",
    @SerializedName("rsv1Val")
    var rsv1Val : String = "",
    @SerializedName("comGrpCd")
    var comGrpCd : String = "",
    @SerializedName("cdDesc")
    var cdDesc : String = "",
    @SerializedName("dtlAplyStrtDtime")
    var dtlAplyStrtDtime : String = "",
    @SerializedName("comCd")
    var comCd : String = "",
    @SerializedName("comGrpCdTrns")
    var comGrpCdTrns : String = ""
){
    // colorName 은 "^" 로 구분되며 두 번째 값을 comCd 와 비교한다.
    fun isColor(colorName:String):Boolean{
        // Example: "a^RED^x" splits to [a, RED, x], which gives "RED". Input with no caret splits
        // to one element, so getOrNull(1) is null and name becomes empty.
        val name = colorName.split("^").getOrNull(1)?:""
        // The comparison is case-sensitive.
        return comCd == name
    }
}
