/*
 * Describes one brand ranking entry, mapped by Gson from its JSON keys, plus two unmapped fields
 * for selection state and position. The display name and image URL are built from these fields
 * each time they are read.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

data class BrndRankList(
    @SerializedName("brndNo")
    var brndNo: String = "",
    @SerializedName("brndNm")
    var brndNm: String = "",
    @SerializedName("baseBrndNm")
    var baseBrndNm: String = "",
    @SerializedName("brndSubNm")
    var brndSubNm: String = "",
    @SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",
    @SerializedName("dispShopNo")
    var dispShopNo: String = "",
    @SerializedName("dispShopNm")
    var dispShopNm: String = "",

    var selected: Boolean = false,
    var position: Int = 0
) {
    /**
     * Joins name and sub-name with one space, so an empty sub-name leaves a trailing space.
     */
    fun getBrndName(): String {
        return "$brndNm $brndSubNm"
    }

    val imageUrl: String
        get() {
            // The shared home info is read on every access, so the URL follows its current base.
            val homeInfo = HomeInfoStore.getInstance().homeInfo
            // Plain concatenation adds no separators, so any slashes must already be in the parts.
            return homeInfo.dispImgBaseUrl + imgFilePathNm +
                    imgSysFileNm
        }
}
