package com.renlavel.lottedutyfree.setting.data

import json.Expose
import json.JsonKey

class AppSetting {
    @Expose
    @JsonKey("dispLangCd")
    @JvmField
    var dispLangCd = ""

    @Expose
    @JsonKey("langNm")
    @JvmField
    var langNm = ""

    @Expose
    @JsonKey("marketingApiYn")
    var marketingApiYn = ""

    @Expose
    @JsonKey("fpExpYn")
    @JvmField
    var fpExpYn = ""

    @Expose
    @JsonKey("appLastVerYn")
    var appLastVerYn = ""

    /**
     * Only this field defaults to null rather than an empty string, so callers must handle null.
     */
    @Expose
    @JsonKey("loginLpYn")
    @JvmField
    var loginLpYn :String? = null

}
