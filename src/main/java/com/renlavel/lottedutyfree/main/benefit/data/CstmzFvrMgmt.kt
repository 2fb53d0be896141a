package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Every property defaults to an empty string, so Kotlin also generates a no-argument constructor,
 * and a property never assigned holds "" rather than null. Each c_2 key equals its property name.
 */
data class CstmzFvrMgmt(

    @field:c_2("cstmzFvrMgmtNo")
    var cstmzFvrMgmtNo: String = "",

    @field:c_2("cstmzFvrSctCd")
    var cstmzFvrSctCd: String = "",

    @field:c_2("brndNo")
    var brndNo: String = "",

    @field:c_2("cstmzFvrSctNm")
    var cstmzFvrSctNm: String = "",

    @field:c_2("cstmzFvrCatCd")
    var cstmzFvrCatCd: String = "",

    @field:c_2("cstmzFvrCatNm")
    var cstmzFvrCatNm: String = "",

    @field:c_2("afcrNo")
    var afcrNo: String = "",

    @field:c_2("afcrNm")
    var afcrNm: String = "",

    @field:c_2("imgFilePathNm")
    var imgFilePathNm: String = "",

    @field:c_2("imgFileNm")
    var imgFileNm: String = "",

    @field:c_2("imgSysFileNm")
    var imgSysFileNm: String = "",

    @field:c_2("fvrAddYn")
    var fvrAddYn: String = "",

    @field:c_2("cntryCd")
    var cntryCd: String = "",

    @field:c_2("langCd")
    var langCd: String = "",

    @field:c_2("dispStrtDtime")
    var dispStrtDtime: String = "",

    @field:c_2("dispEndDtime")
    var dispEndDtime: String = "",

    @field:c_2("brndNm")
    var brndNm: String = "",

)
