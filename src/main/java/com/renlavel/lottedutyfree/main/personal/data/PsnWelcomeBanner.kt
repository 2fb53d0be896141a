package com.renlavel.lottedutyfree.main.personal.data

import p7.c_2

/**
 * All fields are strings with empty defaults, including welcomeBannerDispYn.
 */
data class PsnWelcomeBanner(
    @c_2("conrGrpNo")
    val conrGrpNo: String = "",

    @c_2("welcomeBannerText1")
    val welcomeBannerText1: String = "",

    @c_2("welcomeBannerText2")
    val welcomeBannerText2: String = "",

    @c_2("welcomeBannerText3")
    val welcomeBannerText3: String = "",

    @c_2("welcomeBannerDispYn")
    val welcomeBannerDispYn: String = ""
)
