package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import java.math.BigDecimal
import json.JsonKey

/**
 * Every field has a default, so the class also gets a no-argument constructor. Three event fields
 * may be null, unlike the rest. The generated equals compares BigDecimal values by scale too, so 0
 * and 0.00 differ.
 */
data class PrdDtlDscntItem (
    @field:JsonKey("minBuyVal")
    var minBuyVal: BigDecimal = BigDecimal(0),
    @field:JsonKey("ofrVal")
    var ofrVal: BigDecimal = BigDecimal(0),
    @field:JsonKey("ofrNo")
    var ofrNo: String = "",
    @field:JsonKey("evtNo")
    var evtNo: String? = "",
    @field:JsonKey("evtSubTpCd")
    var evtSubTpCd: String? = "",
    @field:JsonKey("evtFvrNo")
    var evtFvrNo: String? = "",
    @field:JsonKey("ofrNm")
    var ofrNm: String = "",
    @field:JsonKey("minBuyValSctCd")
    var minBuyValSctCd: String = "",
    @field:JsonKey("minBuyAmtCrcCd")
    var minBuyAmtCrcCd: String = "",
    @field:JsonKey("evtFvrExpOptVal")
    var evtFvrExpOptVal: String = "",
    @field:JsonKey("payCardNm")
    var payCardNm: String = "",
    @field:JsonKey("evtAdvTxtCont")
    var evtAdvTxtCont: BigDecimal = BigDecimal(0),
    @field:JsonKey("evtCnctUrl")
    var evtCnctUrl: String = "",
    @field:JsonKey("filePathNm")
    var filePathNm: String = "",
    @field:JsonKey("sysFileNm")
    var sysFileNm: String = "",
    @field:JsonKey("fileNm")
    var fileNm: String = ""
)
