/*
 * Gson-mapped display settings for a shop's product units: list type, thumbnail type and big-image
 * type codes, each defaulting to empty.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.google.gson.annotations.SerializedName

data class CommDispShopInfo(
    @SerializedName("prdUnitLstType")
    var prdUnitLstType: String = "",
    @SerializedName("prdUnitThmbType")
    var prdUnitThmbType: String = "",
    @SerializedName("prdUnitBImgType")
    var prdUnitBImgType: String = ""
)
