/*
 * Immutable value holder with fifteen String fields, all nullable except erpBrndCd; amounts and
 * quantities stay unparsed text, and equality and copy come from the data class.
 */
package com.renlavel.lottedutyfree.common.data

data class MobilePayItem(
    val reqNo: String?,
    val erpPrdNo: String?,
    val mblPayYn: String?,
    val brndNo: String?,
    val erpBrndCd: String,
    val prdNo: String?,
    val prdOptNo: String?,
    val prdOptNm: String?,
    val prdOptYn: String?,
    val dispShopNo: String?,
    val mDispShopNo: String?,
    val lDispShopNo: String?,
    val srpDscntAmt: String?,
    val ordQty: String?,
    val ospcStockGrpNo: String?
)
