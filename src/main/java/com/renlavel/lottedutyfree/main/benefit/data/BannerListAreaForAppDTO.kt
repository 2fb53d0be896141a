/*
 * Gson-mapped holder for the JSON "bannerList" array of GradeBanner entries.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BannerListAreaForAppDTO(
    @SerializedName("bannerList")
    var bannerList: List<GradeBanner>,
)
