package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import p7.c_2

/**
 * Both values are nullable Strings; callers must parse the count themselves.
 */
class PrdDetailInfoBrand {
    @c_2("intrstBrndCnt")
    var intrstBrndCnt: String? = null

    @c_2("intrstBrndYn")
    var intrstBrndYn: String? = null
}
