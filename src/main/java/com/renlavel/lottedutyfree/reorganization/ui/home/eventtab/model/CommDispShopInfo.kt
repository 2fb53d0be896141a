/*
 * Gson model carrying three display-type strings, each bound to its JSON key by @SerializedName.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to empty strings when the class is built without arguments.
 */
data class CommDispShopInfo(
    @SerializedName("prdUnitLstType")
    var prdUnitLstType : String = "",
    @SerializedName("prdUnitThmbType")
    var prdUnitThmbType : String = "",
    @SerializedName("prdUnitBImgType")
    var prdUnitBImgType : String = ""

)
