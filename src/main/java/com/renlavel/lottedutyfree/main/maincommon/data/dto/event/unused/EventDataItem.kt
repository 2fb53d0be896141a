/*
 * Holds one Gson-deserialized event entry and turns its fields into display text and click
 * navigation. The click handlers use evtConnSctCd to choose between an event-detail URL built from
 * evtDispNo and the raw cnctUrl. Both usually end in sendSubWeb, which posts the URL to
 * LnbEventBus when the home info maps it to an LNB position, and otherwise opens it through
 * UrlEvent or SubWebActivity. The date and image helpers format the period fields and prefix image
 * paths with the home info's image base URL. The only shared state read here is HomeInfoStore's
 * homeInfo, which may be null.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

import android.content.Context
import android.content.Intent

import app.config.HomeInfoStore
import app.data.DataManager
import app.config.LnbEventBus
import app.link.LinkMover
import app.link.UrlEvent
import resources.R

import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.CyvoZaModule
import com.renlavel.lottedutyfree.subweb.SubWebActivity

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 이벤트 데이터 아이템 (미사용)
 */
data class EventDataItem(
    @SerializedName("evtStrtDtime")
    var evtStrtDtime: String = "",
    @SerializedName("dispYn")
    var dispYn: String = "",
    @SerializedName("evtEndDtime")
    var evtEndDtime: String = "",
    @SerializedName("langCd")
    var langCd: String = "",
    @SerializedName("cntryCd")
    var cntryCd: String = "",
    @SerializedName("prioRnk")
    var prioRnk: String = "",
    @SerializedName("evtDispNm")
    var evtDispNm: String = "", // 이벤트명
    @SerializedName("dispTit")
    var dispTit: String = "", // 이벤트 타이틀
    @SerializedName("dispSubTit")
    var dispSubTit: String = "", // 이벤트 서브 타이틀
    @SerializedName("evtDispNo")
    var evtDispNo: String = "", // 이벤트 전시번호
    @SerializedName("evtMainExpYn")
    var evtMainExpYn: String = "",
    @SerializedName("evtMainConrTpCd")
    var evtMainConrTpCd: String = "",
    @SerializedName("evtMainDispTpCd")
    var evtMainDispTpCd: String = "",
    @SerializedName("evtConnSctCd")
    var evtConnSctCd: String = "", // 이벤트연결구분 (01-event, 02-외부링크)
    @SerializedName("scrnOpenTpCd")
    var scrnOpenTpCd: String = "", // 화면오픈유형
    @SerializedName("cnctUrl")
    var cnctUrl: String = "", // 연결URL
    @SerializedName("evtMainImg")
    var evtMainImg: String = "", // 배너 이미지
    @SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",
    @SerializedName("brndNo")
    var brndNo: String = "",
    @SerializedName("brndImgTpCd")
    var brndImgTpCd: String = "",
    @SerializedName("ofrGiveChkYn")
    var ofrGiveChkYn: String = "",
    @SerializedName("evtNo")
    var evtNo: String = "", // 이벤트 번호
    @SerializedName("brndNm")
    var brndNm: String = "",
    @SerializedName("brndSubNm")
    var brndSubNm: String = "",
    @SerializedName("ofrAllGiveYn")
    var ofrAllGiveYn: String = "", // 일괄 다운로드 여부(Y/N)
    var module: CyvoZaModule = CyvoZaModule(),
    @SerializedName("cardTpBnr")
    val cardTpBnr: String = "", // 고객 타입 이미지

    @SerializedName("bkmkYn")
    var bkmkYn: String = ""

) {

    // URL 에 해당하는 LNB 위치
    private fun getLnbPosition(url: String): Pair<Int, Int> {
        // Without home info the result is (-1, -1). URLs containing the language-free base URL are
        // resolved with getBaseUrlLnbPosition, and all others with getLnbPosition.
        val eventLinkUrl = url
        val baseUrl = DefineUrl.getBaseUrlNoLang(null, false)
        var pairPosition: Pair<Int, Int>

        pairPosition = if (HomeInfoStore.getInstance().homeInfo == null) {
            Pair(-1, -1)
        } else {
            if (eventLinkUrl.contains(baseUrl!!)) {
                HomeInfoStore.getInstance().homeInfo!!.getBaseUrlLnbPosition(eventLinkUrl)
            } else {
                HomeInfoStore.getInstance().homeInfo!!.getLnbPosition(eventLinkUrl)
            }
        }
        return pairPosition
    }

    //서브 웹으로 보내기
    private fun sendSubWeb(eventLinkUrl: String, context: Context) {
        // For the alcrsv fragment, only the part before '#' is looked up. If its second value is
        // not -1, the full URL is posted with false and nothing else happens. A null home info
        // gives a null lookup, which is also not -1, so that case posts too.
        if (eventLinkUrl.contains("/ebtqmain/service#alcrsv")) {
            val tempStr = eventLinkUrl.split("#")
            val isLogin = HomeInfoStore.getInstance().homeInfo?.getLnbPosition(tempStr[0])?.second
            if (isLogin != -1) {
                LnbEventBus.getLnbUpdateEvents().onNext(Pair(eventLinkUrl, false))
                return
            }
        }

        // A first value other than -1 means the URL belongs to an LNB tab, so it is posted with
        // true instead of opening a new screen.
        if (getLnbPosition(eventLinkUrl).first != -1) {
            LnbEventBus.getLnbUpdateEvents().onNext(Pair(eventLinkUrl, true))
        } else {
            // Screen-open type "02" hands the trimmed URL to UrlEvent. Any other value, including
            // empty, starts SubWebActivity with the trimmed URL under the "linkUrl" extra.
            if ("02" == scrnOpenTpCd) {
                UrlEvent.openUrl(scrnOpenTpCd, eventLinkUrl.trim())
            } else {
                val it = Intent(context, SubWebActivity::class.java)
                it.putExtra(
                    "linkUrl",
                    eventLinkUrl.trim())
                context.startActivity(it)
            }

        }
    }

    /**
     * 이벤트 상세 URL 로 이동하는 함수
     * */
    fun clickEvtDetail(context: Context, evtMainDispSctCd: String) {
        // Does nothing when there is no display number, so no detail URL without an id is ever
        // built.
        if (evtDispNo.isEmpty()) return

        // For example, evtDispNo "123" and section code "A" give the language base URL plus
        // "event/eventDetail?evtDispNo=123&evtMainDispSctCd=A".
        val eventLinkUrl =
            DefineUrl.getBaseUrlLang(context) + "event/eventDetail" + "?evtDispNo=" + evtDispNo + "&evtMainDispSctCd=$evtMainDispSctCd"

        val url = eventLinkUrl
        sendSubWeb(url, context)
    }

    /**
     * 연결 URL 로 이동하는 함수
     * */
    fun clickMagazine(context: Context) {
        // Does nothing when the connection URL is empty.
        if (cnctUrl.isEmpty()) return

        val url = cnctUrl
        sendSubWeb(url, context)
    }

    /**
     * 날짜를 yyyy-MM-dd 형식으로 변환하는 함수
     * */
    fun dateFormat(date: String, type: Int, context: Context): String {
        var result = ""
        // Type 1 marks an end date. Any end value containing "9999" is shown as the
        // unlimited-period string instead of a date.
        if (type == 1 && date.contains("9999")) { // 종료일시에 '9999' 가 포함된 경우
            result = context.getString(R.string.event_period_unlimited)
        } else {
            // Values with dashes are parsed as yyyy-MM-dd, and any trailing time text is ignored
            // by parse(String). Values without dashes are parsed as eight-digit yyyyMMdd. Both are
            // written back as yyyy-MM-dd. A parse failure is swallowed and returns an empty
            // string.
            if (date.contains("-")) {
                try {
                    val input = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val output = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val dateValue = input.parse(date) ?: ""
                    result = output.format(dateValue)
                } catch (e: Exception) {

                }
            } else {
                try {
                    val input = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val output = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val dateValue = input.parse(date) ?: ""
                    result = output.format(dateValue)
                } catch (e: Exception) {

                }
            }
        }
        return result
    }

    /**
     * 이벤트 연결구분에 따른 다운로드 문구를 반환하는 함수
     */
    fun downloadText(context: Context): String {
        var tempStr: String

        // Only "02" picks the link wording. Every other value, including empty, gets the event
        // wording.
        if (evtConnSctCd == "02") {
            tempStr = context.getString(R.string.download_text_link)
        }
        else {
            tempStr = context.getString(R.string.download_text_event)
        }

        return tempStr
    }

    /**
     * 연결구분에 따라 이벤트 상세 URL 또는 연결 URL 로 이동하는 함수
     */
    fun eventNewUrl(context: Context, onOff: String, tabNo: String) {
        // "01" or empty builds a detail URL carrying onOff and tabNo and opens it directly through
        // LinkMover, skipping the LNB check in sendSubWeb. Any other code follows cnctUrl.
        if (evtConnSctCd == "01" || evtConnSctCd == "") {
            // event detail url get
            val evtNewUrl =
                DefineUrl.getBaseUrlLang(context) + "event/eventDetail" + "?evtDispNo=" + evtDispNo + "&evtDispTpStr=" + onOff + "&evtDspSctCd=" + tabNo
            LinkMover.openUrl(context, evtNewUrl)
        } else {
            // Magazine
            clickMagazine(context)
        }
    }

    // Returns empty if either bound is missing. Otherwise it returns "start ~ end", and only the
    // end is formatted as type 1, so only the end can show as unlimited.
    fun getDate(context: Context) =
        if (evtStrtDtime.isEmpty() || evtEndDtime.isEmpty()) "" else "${dateFormat(
            evtStrtDtime, 0, context
        )} ~ ${dateFormat(evtEndDtime, 1, context)}"

    // Without home info the prefix is empty, so the bare image path is returned.
    fun getImgUrl() = (HomeInfoStore.getInstance().homeInfo?.dispImgBaseUrl ?: "") + evtMainImg

    fun getPersonImgUrl(): String {
        return (HomeInfoStore.getInstance().homeInfo?.dispImgBaseUrl ?: "") + cardTpBnr
    }

    // True only for exactly "Y". Lowercase or empty gives false.
    fun getOfferDownChk() = if (ofrAllGiveYn == "Y") true else false

    /**
     * 아이템 클릭 시 연결구분에 따라 분기하는 함수
     */
    fun onClickItem(context: Context, evtMainDispSctCd: String) {
        // Uses the same code split as eventNewUrl, but the detail branch goes through
        // clickEvtDetail and therefore through the LNB check.
        if (evtConnSctCd == "01" || evtConnSctCd.isEmpty()) { // detail
            clickEvtDetail(context, evtMainDispSctCd)
        } else clickMagazine(context)

    }

    fun getGaEvtName() = dispTit

    fun getGaEvtNo() = evtDispNo
}
