/*
 * Holds app settings that Gson reads by the JSON keys in the annotations. A missing key leaves its
 * field at the default: an empty string for most fields, and null for loginLpYn.
 */
package com.renlavel.lottedutyfree.setting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppSetting {
    @Expose
    @SerializedName("dispLangCd")
    @JvmField
    var dispLangCd = ""

    @Expose
    @SerializedName("langNm")
    @JvmField
    var langNm = ""

    @Expose
    @SerializedName("marketingApiYn")
    var marketingApiYn = ""

    @Expose
    @SerializedName("fpExpYn")
    @JvmField
    var fpExpYn = ""

    @Expose
    @SerializedName("appLastVerYn")
    var appLastVerYn = ""

    @Expose
    @SerializedName("loginLpYn")
    @JvmField
    var loginLpYn :String? = null

}
