/*
 * Maps one package product entry of a Gson response, carrying identifiers, names, category path,
 * option data and prices stored as exact BigDecimal decimals.
 */
package com.renlavel.lottedutyfree.common.cart.data.response

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves a non-null Kotlin
 * property holding null, which fails only when read.
 */
data class PkgPrdListItem(

        @field:SerializedName("prdNo")
        var prdNo: String,

        @field:SerializedName("brndNm")
        var brndNm: String,

        @field:SerializedName("prdNm")
        var prdNm: String,

        @field:SerializedName("allPathNm")
		var allPathNm: String,

        @field:SerializedName("prdTpSctCd")
        var prdTpSctCd: String,

        @field:SerializedName("allPathNo")
		var allPathNo: String,

	    @field:SerializedName("erpPrdNo")
		var erpPrdNo: String,

	    @field:SerializedName("pdgoYn")
		var pdgoYn: String,

        @field:SerializedName("srpDscntAmt")
        var srpDscntAmt: BigDecimal,

	    @field:SerializedName("srpCrcCd")
		var srpCrcCd: String,

        @field:SerializedName("prdOptNm")
        var prdOptNm: String,

        @field:SerializedName("prdOptYn")
		var prdOptYn: String,

        @field:SerializedName("prdOptNo")
        var prdOptNo: String,

        @field:SerializedName("bzcondUntCd")
        var bzcondUntCd: String,

        @field:SerializedName("saleUntPrc")
        var saleUntPrc: BigDecimal,

        @field:SerializedName("saleUntPrcGlbl")
        var saleUntPrcGlbl: BigDecimal
)
