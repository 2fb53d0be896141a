package com.renlavel.lottedutyfree.setting.data.vo

import json.Expose
import json.JsonKey

/**
 * Holds only newVerVal, an empty string until assigned.
 */
class VOAppVersion {
    @Expose
    @JsonKey("newVerVal")
    @JvmField
    var newVerVal = ""
}
