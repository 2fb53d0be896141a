package com.renlavel.lottedutyfree.common.data.dto.mobilepay

import p7.a_2
import p7.c_2

/**
 * Only reqNo is non-null; the other three fields may be null.
 */
data class ReqMobilePayItem
constructor(
    @a_2 @c_2("reqNo") val reqNo: String,
    @a_2 @c_2("prdBrcd") val prdBrcd: String?,
    @a_2 @c_2("erpPrdNo") val erpPrdNo: String?,
    @a_2 @c_2("ordQty") val ordQty: String?
)
