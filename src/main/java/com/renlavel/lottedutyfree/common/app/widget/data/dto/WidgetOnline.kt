package com.renlavel.lottedutyfree.common.app.widget.data.dto

import json.JsonKey

/**
 * One widget entry. contsNm is the only nullable field, and every other field must be supplied on
 * construction.
 */
data class WidgetOnline (
    @JsonKey("dispTmplNo")
    var dispTmplNo: String,
    @JsonKey("dispConrTmplNo")
    var dispConrTmplNo: String,
    @JsonKey("dispShopNo")
    var dispShopNo: String,
    @JsonKey("dvcCd")
    var dvcCd: String,
    @JsonKey("dispConrNm")
    var dispConrNm: String,
    @JsonKey("contsNm")
    var contsNm: String? = "",
    @JsonKey("contsLnkUrl")
    var contsLnkUrl: String,
)
