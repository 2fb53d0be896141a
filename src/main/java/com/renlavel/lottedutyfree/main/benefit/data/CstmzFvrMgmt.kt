package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so Kotlin also generates a no-argument constructor,
 * and a property never assigned holds "" rather than null. Each SerializedName key equals its property name.
 */
data class CstmzFvrMgmt(

    @field:SerializedName("cstmzFvrMgmtNo")
    var cstmzFvrMgmtNo: String = "",

    @field:SerializedName("cstmzFvrSctCd")
    var cstmzFvrSctCd: String = "",

    @field:SerializedName("brndNo")
    var brndNo: String = "",

    @field:SerializedName("cstmzFvrSctNm")
    var cstmzFvrSctNm: String = "",

    @field:SerializedName("cstmzFvrCatCd")
    var cstmzFvrCatCd: String = "",

    @field:SerializedName("cstmzFvrCatNm")
    var cstmzFvrCatNm: String = "",

    @field:SerializedName("afcrNo")
    var afcrNo: String = "",

    @field:SerializedName("afcrNm")
    var afcrNm: String = "",

    @field:SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",

    @field:SerializedName("imgFileNm")
    var imgFileNm: String = "",

    @field:SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",

    @field:SerializedName("fvrAddYn")
    var fvrAddYn: String = "",

    @field:SerializedName("cntryCd")
    var cntryCd: String = "",

    @field:SerializedName("langCd")
    var langCd: String = "",

    @field:SerializedName("dispStrtDtime")
    var dispStrtDtime: String = "",

    @field:SerializedName("dispEndDtime")
    var dispEndDtime: String = "",

    @field:SerializedName("brndNm")
    var brndNm: String = "",

)
