package com.renlavel.lottedutyfree.search.result.filter.data

import json.JsonKey

class FilterItemColor(
    @JsonKey("rsv2Val")
    var rsv2Val : String = "",
    @JsonKey("comCdTrns")
    var comCdTrns : String = "",
    @JsonKey("rsv1Val")
    var rsv1Val : String = "",
    @JsonKey("comGrpCd")
    var comGrpCd : String = "",
    @JsonKey("cdDesc")
    var cdDesc : String = "",
    @JsonKey("dtlAplyStrtDtime")
    var dtlAplyStrtDtime : String = "",
    @JsonKey("comCd")
    var comCd : String = "",
    @JsonKey("comGrpCdTrns")
    var comGrpCdTrns : String = ""
){
    // colorName 은 "^" 로 구분되며 두 번째 값을 comCd 와 비교한다.
    fun isColor(colorName:String):Boolean{
        // The second "^"-separated part is compared, so "A^BLK^C" gives "BLK". Without a second
        // part, the empty string is compared instead.
        val name = colorName.split("^").getOrNull(1)?:""
        return comCd == name
    }
}
