package com.renlavel.lottedutyfree.common.data.dto.mobilepay

import p7.c_2

/**
 * dataList has no default and must be given; an empty list still constructs.
 */
data class ReqMobilePay
constructor(
    @c_2("dataList") val dataList: List<ReqMobilePayItem>
)
