package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

data class PrcCdList(

    @c_2("rsv2Val")
    var rsv2Val: String = "",
    @c_2("comCdTrns")
    var comCdTrns: String = "",
    @c_2("rsv1Val")
    var rsv1Val: String = "",
    @c_2("comGrpCd")
    var comGrpCd: String = "",
    @c_2("cdDesc")
    var cdDesc: String = "",
    @c_2("dtlAplyStrtDtime")
    var dtlAplyStrtDtime: String = "",
    @c_2("comCd")
    var comCd: String = "",
    @c_2("comGrpCdTrns")
    var comGrpCdTrns: String = ""
) {
    /**
     * selector is declared outside the constructor, so equals, hashCode, copy, and toString ignore
     * it.
     */
    var selector = false
}
