/*
 * Gson-mapped holder for newVerVal, which stays empty when the key is absent.
 */
package com.renlavel.lottedutyfree.setting.data.vo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VOAppVersion {
    @Expose
    @SerializedName("newVerVal")
    @JvmField
    var newVerVal = ""
}
