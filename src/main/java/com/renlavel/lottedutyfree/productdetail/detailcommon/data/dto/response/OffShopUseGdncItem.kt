package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * description     : 오프라인 매장 이용 안내문구
 */
class OffShopUseGdncItem(

    /**
    * 내용 html
    */
    @SerializedName("htmlCont")
    var htmlCont: String = "",

    /**
    * 이용안내 타입 코드
    */
    @SerializedName("useGdncTpCd")
    var useGdncTpCd: String = "",

    /**
    * 이용안내 설명
    */
    @SerializedName("useGdncDesc")
    var useGdncDesc: String = "",

    /**
    * 이용안내 타입 명
    */
    @SerializedName("useGdncTpNm")
    var useGdncTpNm: String = ""
)
