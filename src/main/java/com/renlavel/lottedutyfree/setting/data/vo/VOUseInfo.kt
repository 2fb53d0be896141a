package com.renlavel.lottedutyfree.setting.data.vo

import json.Expose
import json.JsonKey

/**
 * Single text field, an empty string until assigned.
 */
class VOUseInfo {
    @Expose
    @JsonKey("prdInfoUseGdnc")
    @JvmField
    var prdInfoUseGdnc = ""
}
