package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import json.JsonKey

/**
 * Every field defaults to "", so a key missing from the response leaves an empty string, never
 * null. Number-like fields such as saleUntPrc, dscntRt and dscntAmt stay strings, so callers must
 * parse them and handle "".
 */
class BradaRoPrdList {
    @JsonKey("prdNo")
    var prdNo: String = ""

    @JsonKey("prdOptNo")
    var prdOptNo: String = ""

    @JsonKey("cmpsPrdNm")
    var cmpsPrdNm: String = ""

    @JsonKey("langCd")
    var langCd: String = ""

    @JsonKey("brndNo")
    var brndNo: String = ""

    @JsonKey("brndNm")
    var brndNm: String = ""

    @JsonKey("brndNmGlbl")
    var brndNmGlbl: String = ""

    @JsonKey("adltPrdYn")
    var adltPrdYn: String = ""

    @JsonKey("mastYn")
    var mastYn: String = ""

    @JsonKey("prdTpSctCd")
    var prdTpSctCd: String = ""

    @JsonKey("cntryCd")
    var cntryCd: String = ""

    @JsonKey("erpPrdNo")
    var erpPrdNo: String = ""

    @JsonKey("stockYyyy")
    var stockYyyy: String = ""

    @JsonKey("saleUntPrc")
    var saleUntPrc: String = ""

    @JsonKey("dscntRt")
    var dscntRt: String = ""

    @JsonKey("dscntAmt")
    var dscntAmt: String = ""

    @JsonKey("srpCrcCd")
    var srpCrcCd: String = ""

    @JsonKey("imgSeq")
    var imgSeq: String = ""

    @JsonKey("mastImgYn")
    var mastImgYn: String = ""

    @JsonKey("expTrn")
    var expTrn: String = ""

    @JsonKey("imgExpSctCd")
    var imgExpSctCd: String = ""

    @JsonKey("prdImgFilePathNm")
    var prdImgFilePathNm: String = ""

    @JsonKey("prdImgNm")
    var prdImgNm: String = ""

    @JsonKey("aclPrdYn")
    var aclPrdYn: String = ""
}
