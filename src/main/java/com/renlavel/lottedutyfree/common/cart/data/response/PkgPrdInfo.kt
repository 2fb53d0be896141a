package com.renlavel.lottedutyfree.common.cart.data.response

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt
import json.JsonKey

/**
 * Cart package response: the product list plus the processing result, both declared non-null.
 */
data class PkgPrdInfo(

        @field:JsonKey("gaPrdInfoList")
        var gaPrdInfoList: ArrayList<PkgPrdListItem>,

        @field:JsonKey("procRslt")
        var procRslt: ProcRslt
)
