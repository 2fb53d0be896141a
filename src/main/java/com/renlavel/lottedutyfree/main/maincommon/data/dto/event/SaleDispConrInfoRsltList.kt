package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem
import json.JsonKey

/**
 * Every field defaults to an empty string or an empty mutable list, so an instance built without
 * arguments holds no nulls. Each JsonKey name matches its property name.
 */
class SaleDispConrInfoRsltList (
    @JsonKey("dispShopNo")
    var dispShopNo: String = "",
    @JsonKey("dispConrTmplNo")
    var dispConrTmplNo: String = "",
    @JsonKey("expTrn")
    var expTrn: String = "",
    @JsonKey("lwstConrYn")
    var lwstConrYn: String = "",
    @JsonKey("dispTmplNo")
    var dispTmplNo: String = "",
    @JsonKey("dispConrNm")
    var dispConrNm: String = "",
    @JsonKey("conrHideYn")
    var conrHideYn: String = "",
    @JsonKey("subrConrExstYn")
    var subrConrExstYn: String = "",
    @JsonKey("clctvMgmtYn")
    var clctvMgmtYn: String = "",
    @JsonKey("conrDpth")
    var conrDpth: String = "",
    @JsonKey("conrTmplHtmlUrl")
    var conrTmplHtmlUrl: String = "",
    @JsonKey("conrId")
    var conrId: String = "",
    @JsonKey("dispConrContInfoLst")
    var dispConrContInfoLst: MutableList<DispConrContInfoItem> = mutableListOf()
)
