package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Every field defaults to an empty string, so the class can be built with no arguments.
 */
data class CstmzFvrCat (
    @c_2("comCdTrns")
    var comCdTrns: String = "",
    @c_2("comCd")
    var comCd: String = "",
    @c_2("rsv1Val")
    var rsv1Val: String = "",
    @c_2("comGrpCd")
    var comGrpCd: String = "",
    @c_2("cdDesc")
    var cdDesc: String = "",
    @c_2("dtlAplyStrtDtime")
    var dtlAplyStrtDtime: String = "",
    @c_2("comGrpCdTrns")
    var comGrpCdTrns: String = "",
)
