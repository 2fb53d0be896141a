/*
 * Gson-mapped holder for a single prdInfoUseGdnc string, left empty when the JSON omits it.
 */
package com.renlavel.lottedutyfree.setting.data.vo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VOUseInfo {
    @Expose
    @SerializedName("prdInfoUseGdnc")
    @JvmField
    var prdInfoUseGdnc = ""
}
