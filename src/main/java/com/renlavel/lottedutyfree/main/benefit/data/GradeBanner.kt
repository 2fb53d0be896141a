/*
 * Holds one benefit banner that Gson fills from JSON keys named in the annotations, builds its
 * image address and routes a tap to a URL or an event screen. The image base is read from
 * HomeInfoStore once, when the object is built, so home info must be loaded before any banner is
 * created. clickImg picks the target by cnctSetupCd first, then by dispEvtConnSctCd for the "02"
 * case.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import android.content.Context
import com.renlavel.lottedutyfree.common.util.Logger
import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName
import app.link.LinkMover
import app.link.UrlEvent

data class GradeBanner(
    @field:SerializedName(value = "fvrBnrDispNo") var fvrBnrDispNo: String = "",
    @field:SerializedName(value = "langCd") var langCd: String = "",
    @field:SerializedName(value = "cntryCd") var cntryCd: String = "",
    @field:SerializedName(value = "imgDesc") var imgDesc: String = "",
    @field:SerializedName(value = "imgFilePathNm") var imgFilePathNm: String = "",
    @field:SerializedName(value = "imgFileNm") var imgFileNm: String = "",
    @field:SerializedName(value = "imgSysFileNm") var imgSysFileNm: String = "",
    @field:SerializedName(value = "dispStrtDtime") var dispStrtDtime: String = "",
    @field:SerializedName(value = "dispEndDtime") var dispEndDtime: String = "",
    @field:SerializedName(value = "fvrBnrNm") var fvrBnrNm: String = "",
    @field:SerializedName(value = "cnctSetupCd") var cnctSetupCd: String = "",
    @field:SerializedName(value = "scrnOpenTpCd") var scrnOpenTpCd: String = "",
    @field:SerializedName(value = "cnctUrl") var cnctUrl: String = "",
    @field:SerializedName(value = "evtDispNo") var evtDispNo: String = "",
    @field:SerializedName(value = "dispEvtConnSctCd") var dispEvtConnSctCd: String = "",
    @field:SerializedName(value = "dispCnctUrl") var dispCnctUrl: String = "",
    @field:SerializedName(value = "dispScrnOpenTpCd") var dispScrnOpenTpCd: String = ""
) {
    private var baseUrl: String

    init {
        // Captured once, so later changes to the home info do not reach banners that already
        // exist.
        baseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    }

    /**
     * Joins base, path and system file name with no separator, so any slashes must already be in
     * the stored values.
     */
    val imgUrl: String
        get() = baseUrl + imgFilePathNm + imgSysFileNm

    /**
     * A cnctSetupCd other than "01" or "02" does nothing, and no fallback is taken.
     */
    fun clickImg(context: Context) {
        if (cnctSetupCd == "01") { // 링크방법 설정구분코드(01:URL 직접입력, 02:이벤트/기획전)
            Logger.log("GradeBanner", "URL 직접입력 : $cnctUrl")
            UrlEvent.openUrl(scrnOpenTpCd, cnctUrl)
        } else if (cnctSetupCd == "02") {
            if (dispEvtConnSctCd == "03") { /*이벤트전시구분코드(03:URL 이동)*/
                Logger.log("GradeBanner", "이벤트/기획전 URL 이동 : $dispCnctUrl")
                UrlEvent.openUrl(dispScrnOpenTpCd, dispCnctUrl)
            } else {
                Logger.log("GradeBanner", "이벤트/기획전 이벤트 전시번호 이동 : $evtDispNo")
                // An empty display number is only logged, and no screen is opened.
                if (!evtDispNo.isEmpty()) {
                    LinkMover.openEvent(context, evtDispNo)
                }
            }
        }
    }
}
