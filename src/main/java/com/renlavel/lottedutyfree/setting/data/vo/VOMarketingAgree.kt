/*
 * Gson-mapped holder for the emailRcvYn and smsRcvYn flags. Each stays an empty string when its
 * key is missing.
 */
package com.renlavel.lottedutyfree.setting.data.vo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VOMarketingAgree {
    @Expose
    @SerializedName("emailRcvYn")
    @JvmField
    var emailRcvYn = ""

    @Expose
    @SerializedName("smsRcvYn")
    @JvmField
    var smsRcvYn = ""
}
