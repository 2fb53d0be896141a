package com.renlavel.lottedutyfree.common.cart.data.response

import java.math.BigDecimal
import json.JsonKey

/**
 * The three amounts are BigDecimal so decimal prices stay exact, e.g. 0.1 + 0.2 gives 0.3 rather
 * than 0.30000000000000004. The Yn flags are kept as strings.
 */
data class PkgPrdListItem(

        @field:JsonKey("prdNo")
        var prdNo: String,

        @field:JsonKey("brndNm")
        var brndNm: String,

        @field:JsonKey("prdNm")
        var prdNm: String,

        @field:JsonKey("allPathNm")
		var allPathNm: String,

        @field:JsonKey("prdTpSctCd")
        var prdTpSctCd: String,

        @field:JsonKey("allPathNo")
		var allPathNo: String,

	    @field:JsonKey("erpPrdNo")
		var erpPrdNo: String,

	    @field:JsonKey("pdgoYn")
		var pdgoYn: String,

        @field:JsonKey("srpDscntAmt")
        var srpDscntAmt: BigDecimal,

	    @field:JsonKey("srpCrcCd")
		var srpCrcCd: String,

        @field:JsonKey("prdOptNm")
        var prdOptNm: String,

        @field:JsonKey("prdOptYn")
		var prdOptYn: String,

        @field:JsonKey("prdOptNo")
        var prdOptNo: String,

        @field:JsonKey("bzcondUntCd")
        var bzcondUntCd: String,

        @field:JsonKey("saleUntPrc")
        var saleUntPrc: BigDecimal,

        @field:JsonKey("saleUntPrcGlbl")
        var saleUntPrcGlbl: BigDecimal
)
