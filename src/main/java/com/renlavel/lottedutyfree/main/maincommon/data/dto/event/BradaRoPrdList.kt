/*
 * Holds one product entry that Gson fills from JSON, each property tied to its key by
 * @SerializedName. Every value is kept as a String that defaults to empty, prices and rates
 * included, so callers must convert and check them before any arithmetic.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so two instances compare equal only when they are the same
 * object.
 */
class BradaRoPrdList {
    @SerializedName("prdNo")
    var prdNo: String = ""

    @SerializedName("prdOptNo")
    var prdOptNo: String = ""

    @SerializedName("cmpsPrdNm")
    var cmpsPrdNm: String = ""

    @SerializedName("langCd")
    var langCd: String = ""

    @SerializedName("brndNo")
    var brndNo: String = ""

    @SerializedName("brndNm")
    var brndNm: String = ""

    @SerializedName("brndNmGlbl")
    var brndNmGlbl: String = ""

    /**
     * Flags are kept as raw text and are never checked here.
     */
    @SerializedName("adltPrdYn")
    var adltPrdYn: String = ""

    @SerializedName("mastYn")
    var mastYn: String = ""

    @SerializedName("prdTpSctCd")
    var prdTpSctCd: String = ""

    @SerializedName("cntryCd")
    var cntryCd: String = ""

    @SerializedName("erpPrdNo")
    var erpPrdNo: String = ""

    @SerializedName("stockYyyy")
    var stockYyyy: String = ""

    /**
     * saleUntPrc, dscntRt and dscntAmt stay as text; an empty value will fail a number parse.
     */
    @SerializedName("saleUntPrc")
    var saleUntPrc: String = ""

    @SerializedName("dscntRt")
    var dscntRt: String = ""

    @SerializedName("dscntAmt")
    var dscntAmt: String = ""

    @SerializedName("srpCrcCd")
    var srpCrcCd: String = ""

    @SerializedName("imgSeq")
    var imgSeq: String = ""

    @SerializedName("mastImgYn")
    var mastImgYn: String = ""

    @SerializedName("expTrn")
    var expTrn: String = ""

    @SerializedName("imgExpSctCd")
    var imgExpSctCd: String = ""

    /**
     * The image path and the image name arrive as two separate fields and are not joined here.
     */
    @SerializedName("prdImgFilePathNm")
    var prdImgFilePathNm: String = ""

    @SerializedName("prdImgNm")
    var prdImgNm: String = ""

    @SerializedName("aclPrdYn")
    var aclPrdYn: String = ""
}
