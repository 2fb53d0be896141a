/*
 * Holds one event display record that Gson fills from JSON, and turns it into navigation and an
 * image address. clickEvtDetail picks a destination from evtConnSctCd and hands it to LinkMover.
 * getImgUrl reads the image base from the shared HomeInfoStore, so home info must be loaded before
 * it is called.
 */
package com.renlavel.lottedutyfree.main.home.data

import android.content.Context
import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName
import app.link.LinkMover

data class Benefit(
        @SerializedName("dispTit") val dispTit: String?,
        @SerializedName("eventDisplayExposureList") val eventDisplayExposureList: List<EventDisplayExposure>?,
        @SerializedName("eventDisplayImageList") val eventDisplayImageList: List<EventDisplayImage>?,
        @SerializedName("evtConnSctCd") val evtConnSctCd: String?,
        @SerializedName("scrnOpenTpCd") val scrnOpenTpCd: String?,
        @SerializedName("evtDispNm") val evtDispNm: String?,
        @SerializedName("evtDispNo") val evtDispNo: String?,
        @SerializedName("evtDispSctCd") val evtDispSctCd: String?,
        @SerializedName("evtDispTpCd") val evtDispTpCd: String?,
        @SerializedName("evtTmplClfCd") val evtTmplClfCd: String?,
        @SerializedName("evtTmplTpCd") val evtTmplTpCd: String?,
        @SerializedName("gwpTmplYn") val gwpTmplYn: String?,
        @SerializedName("hmpDailyExpYn") val hmpDailyExpYn: String?,
        @SerializedName("hmpExpYn") val hmpExpYn: String?,
        @SerializedName("hmpTxt") val hmpTxt: String?,
        @SerializedName("cnctUrl") val cnctUrl: String?
) {
    /**
     * Any evtConnSctCd other than "01" or "03", null included, opens nothing.
     */
    fun clickEvtDetail(context: Context) {
        val subUrl = "event/eventDetail?evtDispNo=$evtDispNo"

        val url: String = DefineUrl.getBaseUrlLang(context) + subUrl

        // "01": event detail page, "03": the connected url with its screen open type
        when (evtConnSctCd) {
            "01" -> LinkMover.openUrl(context, url)

            "03" -> {
                // A null cnctUrl is passed as an empty string, and scrnOpenTpCd is passed even
                // when null.
                LinkMover.openUrlWithType(context, cnctUrl ?: "", scrnOpenTpCd)
            }
        }
    }

    /**
     * Builds the address as base plus path plus file name, so base "img/", path "evt/" and name
     * "a.jpg" give "img/evt/a.jpg"; returns "" when the list is null, empty or has no type "04"
     * image.
     */
    fun getImgUrl(): String {
        val mainInfo = HomeInfoStore.getInstance().homeInfo
        val imgBaseUrl = mainInfo.dispImgBaseUrl
        // Because forEach is inline, the return inside it leaves getImgUrl at the first match.
        eventDisplayImageList?.forEach {
            if ("04" == it.evtDispImgTpCd) {
                return imgBaseUrl + it.imgFilePathNm + it.imgSysFileNm
            }
        }

        return ""
    }
}
