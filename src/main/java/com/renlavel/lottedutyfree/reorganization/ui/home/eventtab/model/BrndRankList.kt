/*
 * Holds one brand entry whose fields Gson fills from matching JSON keys, while selected and
 * position carry no serialized name.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

data class BrndRankList(
    @SerializedName("brndNo") var brndNo: String = "",
    @SerializedName("brndNm") var brndNm: String = "",
    @SerializedName("baseBrndNm") var baseBrndNm: String = "",
    @SerializedName("brndSubNm") var brndSubNm: String = "",
    @SerializedName("imgFilePathNm") var imgFilePathNm: String = "",
    @SerializedName("imgSysFileNm") var imgSysFileNm: String = "",
    var selected: Boolean = false,
    var position: Int = 0,
) {
    /**
     * An empty brndSubNm still leaves the joining space, so "A" and "" give "A ".
     */
    fun getBrndName(): String = brndNm + " " + brndSubNm
}
