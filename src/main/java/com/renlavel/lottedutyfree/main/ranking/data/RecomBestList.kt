/*
 * Holds one ranking entry that Gson fills from JSON, each @SerializedName key matching its
 * property name.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves its field as an empty
 * string.
 */
data class RecomBestList(
    @SerializedName("recommRnkSn")
    var recommRnkSn: String = "",
    @SerializedName("dvcCd")
    var dvcCd: String = "",
    @SerializedName("recommRnkNm")
    var recommRnkNm: String = "",
    @SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",
    @SerializedName("imgFilePathFullNm")
    var imgFilePathFullNm: String = "",
    @SerializedName("imgAltCont")
    var imgAltCont: String = "",
    @SerializedName("expTrn")
    var expTrn: String = "",
    @SerializedName("useYn")
    var useYn: String = ""
    )
