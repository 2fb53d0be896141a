package com.renlavel.lottedutyfree.productdetail.unused.data

import serialization.JsonKey

/**
 * procRsltCd may be null or empty; failCausDesc is never null.
 */
data class PrdEventDownloadInfo(
    @JsonKey("failCausDesc") var failCausDesc: String = "",
    @JsonKey("procRsltCd") var procRsltCd: String? = ""
)
