package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import q7.a_2
import q7.c_2

/**
 * Java serialization of this class also writes the nested PrdMastImg, BrndLogoAtype, BrndLogoBtype
 * and PrdTpFlg values, so each must be Serializable or writing fails. Prices, rates and quantities
 * are held as String and must be parsed before use. Each c_2 string repeats its property name, so
 * renaming a property keeps the key.
 */
data class EvtTripTalkPrdInfo(
    @a_2 @c_2("brndNmGlbl") var brndNmGlbl: String,
    @a_2 @c_2("dscntAmt") var dscntAmt: String,
    @a_2 @c_2("srpCrcCd") var srpCrcCd: String,
    @a_2 @c_2("nrmCatNo") var nrmCatNo: String,
    @a_2 @c_2("dscntAmtGlbl") var dscntAmtGlbl: String,
    @a_2 @c_2("saleUntPrcGlbl") var saleUntPrcGlbl: String,
    @a_2 @c_2("brndNo") var brndNo: String,
    @a_2 @c_2("prdTpSctCd") var prdTpSctCd: String,
    @a_2 @c_2("prdMastImg") var prdMastImg: PrdMastImg,
    @a_2 @c_2("brndLogoAtype") var brndLogoAtype: BrndLogoAtype,
    @a_2 @c_2("prdOptNo") var prdOptNo: String,
    @a_2 @c_2("brndLogoBtype") var brndLogoBtype: BrndLogoBtype,
    @a_2 @c_2("nondlvStdMaxOrdQty") var nondlvStdMaxOrdQty: String,
    @a_2 @c_2("prdNo") var prdNo: String,
    @a_2 @c_2("ordDdStdMaxOrdQty") var ordDdStdMaxOrdQty: String,
    @a_2 @c_2("prdOptYn") var prdOptYn: String,
    @a_2 @c_2("prdasCnt") var prdasCnt: String,
    @a_2 @c_2("dscntRt") var dscntRt: String,
    @a_2 @c_2("erpBrndcCd") var erpBrndcCd: String,
    @a_2 @c_2("soYn") var soYn: String,
    @a_2 @c_2("avgSrc") var avgSrc: String,
    @a_2 @c_2("brndNm") var brndNm: String,
    @a_2 @c_2("dscntPrcExpWyCd") var dscntPrcExpWyCd: String,
    @a_2 @c_2("prdTpFlg") var prdTpFlg: PrdTpFlg,
    @a_2 @c_2("rwhsgNtcYn") var rwhsgNtcYn: String,
    @a_2 @c_2("dprtDdStdMaxOrdQty") var dprtDdStdMaxOrdQty: String,
    @a_2 @c_2("saleUntPrc") var saleUntPrc: String,
    @a_2 @c_2("prdNm") var prdNm: String,
    @a_2 @c_2("erpPrdNo") var erpPrdNo: String,
    @a_2 @c_2("glblCrcCd") var glblCrcCd: String,
    @a_2 @c_2("adltPrdYn") var adltPrdYn: String,
    @a_2 @c_2("minBuyQty") var minBuyQty: String
) : Serializable
