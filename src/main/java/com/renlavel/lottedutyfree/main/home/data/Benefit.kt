package com.renlavel.lottedutyfree.main.home.data

import android.content.Context
import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.config.HomeInfoStore
import json.JsonKey
import app.link.LinkMover

data class Benefit(
        @JsonKey("dispTit") val dispTit: String?,
        @JsonKey("eventDisplayExposureList") val eventDisplayExposureList: List<EventDisplayExposure>?,
        @JsonKey("eventDisplayImageList") val eventDisplayImageList: List<EventDisplayImage>?,
        @JsonKey("evtConnSctCd") val evtConnSctCd: String?,
        @JsonKey("scrnOpenTpCd") val scrnOpenTpCd: String?,
        @JsonKey("evtDispNm") val evtDispNm: String?,
        @JsonKey("evtDispNo") val evtDispNo: String?,
        @JsonKey("evtDispSctCd") val evtDispSctCd: String?,
        @JsonKey("evtDispTpCd") val evtDispTpCd: String?,
        @JsonKey("evtTmplClfCd") val evtTmplClfCd: String?,
        @JsonKey("evtTmplTpCd") val evtTmplTpCd: String?,
        @JsonKey("gwpTmplYn") val gwpTmplYn: String?,
        @JsonKey("hmpDailyExpYn") val hmpDailyExpYn: String?,
        @JsonKey("hmpExpYn") val hmpExpYn: String?,
        @JsonKey("hmpTxt") val hmpTxt: String?,
        @JsonKey("cnctUrl") val cnctUrl: String?
) {
    /**
     * Any evtConnSctCd other than "01" or "03", null included, opens nothing.
     */
    fun clickEvtDetail(context: Context) {
        // A null evtDispNo is written into the query as the text "null".
        val subUrl = "event/eventDetail?evtDispNo=$evtDispNo"

        val url: String = DefineUrl.getBaseUrlLang(context) + subUrl

        // "01": event detail page, "03": the connected url with its screen open type
        when (evtConnSctCd) {
            "01" -> LinkMover.openUrl(context, url)

            "03" -> {
                // A null cnctUrl is passed on as an empty string.
                LinkMover.openExternalUrl(context, cnctUrl ?: "", scrnOpenTpCd)
            }
        }
    }

    /**
     * Returns the first image whose type is "04", built as base url + file path + file name; empty
     * when the list is null or has no such image.
     */
    fun getImgUrl(): String {
        val mainInfo = HomeInfoStore.getInstance().homeInfo
        val imgBaseUrl = mainInfo.dispImgBaseUrl
        eventDisplayImageList?.forEach {
            if ("04" == it.evtDispImgTpCd) {
                return imgBaseUrl + it.imgFilePathNm + it.imgSysFileNm
            }
        }

        return ""
    }
}
