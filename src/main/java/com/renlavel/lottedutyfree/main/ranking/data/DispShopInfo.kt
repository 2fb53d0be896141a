package com.renlavel.lottedutyfree.main.ranking.data

import p7.c_2

/**
 * Every property has a default, so the class can be built with no arguments; only the four
 * display-type fields are mutable.
 */
data class DispShopInfo(
    @c_2("prdUnitLstType")
    var prdUnitLstType: String = "",
    @c_2("prdUnitThmbType")
    var prdUnitThmbType: String = "",
    @c_2("prdUnitBImgType")
    var prdUnitBImgType: String = "",
    @c_2("prdLstUseYn")
    var prdLstUseYn: String = "",
    @c_2("dvcCd")
    val dvcCd: String = "",
    @c_2("prdLkngWyCd")
    val prdLkngWyCd: String = "",
    @c_2("dispShopNo")
    val dispShopNo: String = "",
)
