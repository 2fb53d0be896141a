package com.renlavel.lottedutyfree.main.benefit.data.unused

import serialization.JsonKey

/**
 * Each property is bound to the JSON key of the same name.
 */
data class EtcBenefitDownloadDTO (
        @JsonKey("procRsltCd")
        var procRsltCd: String,
        @JsonKey("resultKey")
        var resultKey: String,
        @JsonKey("failCausDesc")
        var failCausDesc: String)
