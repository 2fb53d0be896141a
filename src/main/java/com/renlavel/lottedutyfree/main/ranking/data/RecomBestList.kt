package com.renlavel.lottedutyfree.main.ranking.data

import p7.c_2

/**
 * Every field has a default, so Kotlin also gives this class a no-argument constructor alongside
 * the full one.
 */
data class RecomBestList(
    @c_2("recommRnkSn")
    var recommRnkSn: String = "",
    @c_2("dvcCd")
    var dvcCd: String = "",
    @c_2("recommRnkNm")
    var recommRnkNm: String = "",
    @c_2("imgFilePathNm")
    var imgFilePathNm: String = "",
    @c_2("imgSysFileNm")
    var imgSysFileNm: String = "",
    @c_2("imgFilePathFullNm")
    var imgFilePathFullNm: String = "",
    @c_2("imgAltCont")
    var imgAltCont: String = "",
    @c_2("expTrn")
    var expTrn: String = "",
    @c_2("useYn")
    var useYn: String = ""
    )
