package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * No default value, so bannerList must always be passed to the constructor.
 */
data class BannerListAreaForAppDTO(
    @c_2("bannerList")
    var bannerList: List<GradeBanner>,
)
