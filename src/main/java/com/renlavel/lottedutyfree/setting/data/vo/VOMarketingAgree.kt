package com.renlavel.lottedutyfree.setting.data.vo

import json.Expose
import json.JsonKey

/**
 * Both flags start as empty strings, not a yes or no value.
 */
class VOMarketingAgree {
    @Expose
    @JsonKey("emailRcvYn")
    @JvmField
    var emailRcvYn = ""

    @Expose
    @JsonKey("smsRcvYn")
    @JvmField
    var smsRcvYn = ""
}
