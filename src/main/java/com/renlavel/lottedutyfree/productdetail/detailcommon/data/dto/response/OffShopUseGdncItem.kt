package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import p7.c_2

/**
 * description     : 오프라인 매장 이용 안내문구
 */
class OffShopUseGdncItem(

    /**
    * 내용 html
    */
    @c_2("htmlCont")
    var htmlCont: String = "",

    /**
    * 이용안내 타입 코드
    */
    @c_2("useGdncTpCd")
    var useGdncTpCd: String = "",

    /**
    * 이용안내 설명
    */
    @c_2("useGdncDesc")
    var useGdncDesc: String = "",

    /**
    * 이용안내 타입 명
    */
    @c_2("useGdncTpNm")
    var useGdncTpNm: String = ""
)
