/*
 * Holds two nullable string fields that Gson fills from the JSON keys given in @SerializedName.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import com.google.gson.annotations.SerializedName

class PrdDetailInfoBrand {
    @SerializedName("intrstBrndCnt")
    var intrstBrndCnt: String? = null

    @SerializedName("intrstBrndYn")
    var intrstBrndYn: String? = null
}
