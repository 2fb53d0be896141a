/*
 * Bundles eight string request parameters, each defaulting to an empty string, so unset ones are
 * sent empty.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

data class MainDealApiBody(
    var cntryCd: String = "",
    var langCd: String = "",
    var dvcCd: String = "",
    var mbrNo: String = "",
    var prdNo: String = "",
    var prdVoteNo: String = "",
    var dispShopNo: String = "",
    var endDealYn: String = ""
)
