package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

/**
 * expCnt is kept as a String. bannerList cannot be reassigned, but its contents can change.
 */
data class NewBrndPrdRslt(
    @c_2("banner")
    val bannerList: ArrayList<Banner> = arrayListOf(),
    @c_2("expCnt")
    var expCnt: String = ""
)
