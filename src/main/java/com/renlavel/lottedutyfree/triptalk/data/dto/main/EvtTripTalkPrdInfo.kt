package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import com.renlavel.lottedutyfree.triptalk.data.sub.PrdTpFlg

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this class also writes the nested PrdMastImg, BrndLogoAtype, BrndLogoBtype
 * and PrdTpFlg values, so each must be Serializable or writing fails. Prices, rates and quantities
 * are held as String and must be parsed before use. Each SerializedName string repeats its property name, so
 * renaming a property keeps the key.
 */
data class EvtTripTalkPrdInfo(
    @Expose @SerializedName("brndNmGlbl") var brndNmGlbl: String,
    @Expose @SerializedName("dscntAmt") var dscntAmt: String,
    @Expose @SerializedName("srpCrcCd") var srpCrcCd: String,
    @Expose @SerializedName("nrmCatNo") var nrmCatNo: String,
    @Expose @SerializedName("dscntAmtGlbl") var dscntAmtGlbl: String,
    @Expose @SerializedName("saleUntPrcGlbl") var saleUntPrcGlbl: String,
    @Expose @SerializedName("brndNo") var brndNo: String,
    @Expose @SerializedName("prdTpSctCd") var prdTpSctCd: String,
    @Expose @SerializedName("prdMastImg") var prdMastImg: PrdMastImg,
    @Expose @SerializedName("brndLogoAtype") var brndLogoAtype: BrndLogoAtype,
    @Expose @SerializedName("prdOptNo") var prdOptNo: String,
    @Expose @SerializedName("brndLogoBtype") var brndLogoBtype: BrndLogoBtype,
    @Expose @SerializedName("nondlvStdMaxOrdQty") var nondlvStdMaxOrdQty: String,
    @Expose @SerializedName("prdNo") var prdNo: String,
    @Expose @SerializedName("ordDdStdMaxOrdQty") var ordDdStdMaxOrdQty: String,
    @Expose @SerializedName("prdOptYn") var prdOptYn: String,
    @Expose @SerializedName("prdasCnt") var prdasCnt: String,
    @Expose @SerializedName("dscntRt") var dscntRt: String,
    @Expose @SerializedName("erpBrndcCd") var erpBrndcCd: String,
    @Expose @SerializedName("soYn") var soYn: String,
    @Expose @SerializedName("avgSrc") var avgSrc: String,
    @Expose @SerializedName("brndNm") var brndNm: String,
    @Expose @SerializedName("dscntPrcExpWyCd") var dscntPrcExpWyCd: String,
    @Expose @SerializedName("prdTpFlg") var prdTpFlg: PrdTpFlg,
    @Expose @SerializedName("rwhsgNtcYn") var rwhsgNtcYn: String,
    @Expose @SerializedName("dprtDdStdMaxOrdQty") var dprtDdStdMaxOrdQty: String,
    @Expose @SerializedName("saleUntPrc") var saleUntPrc: String,
    @Expose @SerializedName("prdNm") var prdNm: String,
    @Expose @SerializedName("erpPrdNo") var erpPrdNo: String,
    @Expose @SerializedName("glblCrcCd") var glblCrcCd: String,
    @Expose @SerializedName("adltPrdYn") var adltPrdYn: String,
    @Expose @SerializedName("minBuyQty") var minBuyQty: String
) : Serializable
