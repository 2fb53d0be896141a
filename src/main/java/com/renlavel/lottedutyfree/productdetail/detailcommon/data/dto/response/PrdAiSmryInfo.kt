/*
 * Holds one record of ten mutable nullable strings that java.io serialization can write as a
 * whole.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import java.io.Serializable

/**
 * Every field defaults to null, so a no-argument construction yields an all-null instance.
 */
data class PrdAiSmryInfo    (
    var prdNo           : String? = null
    ,var langCd          : String? = null
    ,var oneLineSmry     : String? = null
    ,var smryKwd1        : String? = null
    ,var smryCont1       : String? = null
    ,var smryKwd2        : String? = null
    ,var smryCont2       : String? = null
    ,var smryKwd3        : String? = null
    ,var smryCont3       : String? = null
    ,var prdasAiSmryCont : String? = null
):Serializable
