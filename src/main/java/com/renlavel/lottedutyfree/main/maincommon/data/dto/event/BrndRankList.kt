package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import app.config.HomeInfoStore
import p7.c_2

/**
 * selected and position have no key annotation and start at false and 0.
 */
data class BrndRankList(
    @c_2("brndNo")
    var brndNo: String = "",
    @c_2("brndNm")
    var brndNm: String = "",
    @c_2("baseBrndNm")
    var baseBrndNm: String = "",
    @c_2("brndSubNm")
    var brndSubNm: String = "",
    @c_2("imgFilePathNm")
    var imgFilePathNm: String = "",
    @c_2("imgSysFileNm")
    var imgSysFileNm: String = "",
    @c_2("dispShopNo")
    var dispShopNo: String = "",
    @c_2("dispShopNm")
    var dispShopNm: String = "",

    var selected: Boolean = false,
    var position: Int = 0
) {
    /**
     * Joined by one space. An empty brndSubNm leaves a trailing space.
     */
    fun getBrndName(): String {
        return "$brndNm $brndSubNm"
    }

    /**
     * Read again on every access. The parts are joined with no separator.
     */
    val imageUrl: String
        get() {
            val homeInfo = HomeInfoStore.getInstance().homeInfo
            return homeInfo.dispImgBaseUrl + imgFilePathNm +
                    imgSysFileNm
        }
}
