/*
 * Carries one item of a JSON response, which Gson fills through the @field:SerializedName keys on
 * the backing fields; it holds no logic, so callers just read its mutable properties after
 * parsing.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build through, leaving keys missing from the JSON at zero or an empty string; BigDecimal keeps
 * both amounts exact.
 */
data class PrdDtlDscntItem (
    @field:SerializedName("minBuyVal")
    var minBuyVal: BigDecimal = BigDecimal(0),
    @field:SerializedName("ofrVal")
    var ofrVal: BigDecimal = BigDecimal(0),
    @field:SerializedName("ofrNo")
    var ofrNo: String = "",
    @field:SerializedName("evtNo")
    var evtNo: String? = "",
    @field:SerializedName("evtSubTpCd")
    var evtSubTpCd: String? = "",
    @field:SerializedName("evtFvrNo")
    var evtFvrNo: String? = "",
    @field:SerializedName("ofrNm")
    var ofrNm: String = "",
    @field:SerializedName("minBuyValSctCd")
    var minBuyValSctCd: String = "",
    @field:SerializedName("minBuyAmtCrcCd")
    var minBuyAmtCrcCd: String = "",
    @field:SerializedName("evtFvrExpOptVal")
    var evtFvrExpOptVal: String = "",
    @field:SerializedName("payCardNm")
    var payCardNm: String = "",
    @field:SerializedName("evtAdvTxtCont")
    var evtAdvTxtCont: String = "",
    @field:SerializedName("evtCnctUrl")
    var evtCnctUrl: String = "",
    @field:SerializedName("filePathNm")
    var filePathNm: String = "",
    @field:SerializedName("sysFileNm")
    var sysFileNm: String = "",
    @field:SerializedName("fileNm")
    var fileNm: String = ""
)
