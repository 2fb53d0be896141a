/*
 * Holds one event record that Gson fills from upper-case JSON keys, with every field defaulting to
 * an empty string. Its helpers derive display text, a date range and a full image URL, and the
 * choice usually depends on the display type code evtMainDispTpCd. A click builds either an event
 * detail URL or uses the connection URL, then opens SubWebActivity with it. The three mutable
 * flags in the class body sit outside the JSON mapping and start as false and EVENT_ON.
 */
package com.renlavel.lottedutyfree.search.before.data

import android.content.Context
import android.content.Intent
import app.config.HomeInfoStore
import res.AppStrings
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class EventItem (
    @SerializedName("DISP_TIT") val dispTit: String = "",
    @SerializedName("DISP_SUB_TIT") val dispSubTit: String = "",
    @SerializedName("EVT_DISP_NO") var evtDispNo: String = "",
    @SerializedName("EVT_MAIN_BRND_NM") var evtMainBrndNm: String = "",
    @SerializedName("EVT_MAIN_BRND_SUB_NM") var evtMainBrndSubNm: String = "",
    @SerializedName("EVT_MAIN_BRND_IMG") val evtMainBrndImg: String = "",
    @SerializedName("EVT_MAIN_PRD_IMG") val evtMainPrdImg: String = "",
    @SerializedName("BRND_IMG_TP_CD") val brndImgTpCd: String = "",
    @SerializedName("EVT_MAIN_DISP_SCT_CD") val evtMainDispSctCd: String = "",
    @SerializedName("EVT_MAIN_DISP_SCT_CD_NM") val evtMainDispSctCdNm: String = "",
    @SerializedName("EVT_MAIN_DISP_TP_CD") var evtMainDispTpCd: String = "",
    @SerializedName("DISP_STRT_DTIME") val dispStrtDtime: String = "",
    @SerializedName("DISP_END_DTIME") val dispEndDtime: String = "",
    @SerializedName("EVT_STRT_DTIME") val evtStrtDtime: String = "",
    @SerializedName("EVT_END_DTIME") val evtEndDtime: String = "",
    @SerializedName("EVENT_CD") val evtCd: String = "",
    @SerializedName("EVT_CONN_SCT_CD") val evtConnSctCd: String = "",
    @SerializedName("MO_IMG_FILE_NM1") val moImgFileNm1: String = "",
    @SerializedName("CNCT_URL") val cnctUrl: String = ""
){

    var isVisibleLine = false
    var listType:SearchResultType = SearchResultType.EVENT_ON
    var onAndOffLineEvent = false

    /** date format(yyyy-MM-dd ▶ yyyy.MM.dd) **/
    fun dateFormat(date : String, mode : Int, context: Context) : String {
        // 종료일(mode 1)이 9999년인 경우 날짜 대신 리소스 문구 표기
        if(mode == 1 && date.contains("9999")) {
            // The check looks for "9999" anywhere in the string, so any end value holding it shows
            // the no-end-date resource text instead of a date.
            return context.getString(AppStrings.noEndDate)
        }
        // SimpleDateFormat.parse reads only the leading yyyy-MM-dd part, so a trailing time
        // portion is ignored.
        val ssFormatFrom = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val ssFormatTo = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return try {
            // If parsing fails, the inner catch passes "" to format, which throws for a non-date
            // argument; the outer catch then returns "", so bad input always yields an empty
            // string.
            ssFormatTo.format(try {
                ssFormatFrom.parse(date) ?: ""
            }catch (e: Exception) {
                ""
            })
        }catch (e: Exception) {
            ""
        }
    }

    /** 날짜표시 (yyyy.MM.dd ~ yyyy.MM.dd) **/
    fun getDate(context: Context): String {
        // Both ends are required; a missing one gives "" rather than a half-open range.
        if(evtStrtDtime.isEmpty() || evtEndDtime.isEmpty()) return ""

        return "${dateFormat(evtStrtDtime, 0, context)} ~ ${dateFormat(evtEndDtime, 1, context)}"
    }

    /** 이미지 Url **/
    fun getImgUrl(): String {
        // The base URL comes from the shared HomeInfoStore singleton and is only prepended when an
        // image name was picked.
        val baseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        var imgUrl = when {
            // P17, BRN_SVM: 상품 이미지 우선, 없으면 브랜드 이미지
            (evtMainDispTpCd == "P17" || evtMainDispTpCd == "BRN_SVM")-> {
                if(evtMainPrdImg.isNotEmpty()){
                    evtMainPrdImg
                }else{
                    evtMainBrndImg
                }
            }

            // Brand image type "02" takes the brand image with no fallback, even when it is empty.
            brndImgTpCd == "02" -> evtMainBrndImg

            else -> moImgFileNm1
        }

        // An empty image name returns "" so callers never get the bare base URL.
        if(imgUrl.isEmpty()) return ""
        return baseUrl+imgUrl
    }

    /** 브랜드 타이틀 */
    private fun getBrandTitle(): String{
        return "$evtMainBrndNm $evtMainBrndSubNm"
    }

    /** 온,오프라인 행사 서브 타이틀 */
    fun getOnOffEvtSubTitle(): String {
        // This match is case-sensitive, unlike getRecommendEvtTitle, which ignores case.
        return when(evtMainDispTpCd){
            "P16", "P07", "P12" -> dispTit
            else -> dispSubTit
        }
    }

    /** 추천 행사 타이틀 */
    fun getRecommendEvtTitle():String{
        return when{
            evtMainDispTpCd.equals("P07",true) -> evtMainBrndNm
            evtMainDispTpCd.equals("P12",true) -> evtMainBrndNm
            evtMainDispTpCd.equals("P16",true) -> evtMainBrndNm
            evtMainDispTpCd.equals("P17",true) -> evtMainBrndNm
            evtMainDispTpCd.equals("BRN_SVM",true) -> evtMainBrndNm
            else -> dispTit
        }
    }

    /** 온,오프라인 행사 타이틀 */
    fun getOnOffEvtTitle(): String{
        // The brand fallback joins name and sub name with a space, so an empty sub name leaves a
        // trailing space.
        return if(dispTit.isNotEmpty()) dispTit else getBrandTitle()
    }

    /** 행사 구분명 존재 여부 */
    fun isNotEmptyEvtSctCdNm(): Boolean{
        // This is true only when the section name has at least one character.
        return (evtMainDispSctCdNm?.isNotEmpty() ?: false)
    }

    /** 온,오프라인 행사 클릭 **/
    fun onClickItem(context: Context) {
        // Only "01" opens the detail page; any other code, including an empty one, goes to
        // cnctUrl.
        when(evtConnSctCd) {
            "01" -> clickEvtDetail(context)
            else -> clickMagazine(context) // 연결 url(cnctUrl) 이동
        }
    }

    /** 상세 화면 이동 **/
    private fun clickEvtDetail(context: Context) {
        // evtDispNo is appended as-is, without URL encoding.
        val eventUrl = "event/eventDetail?evtDispNo=$evtDispNo"
        val url = DefineUrl.getBaseUrlLang(context) + eventUrl
        sendSubWeb(url, context)
    }

    /** 연결 url 이동 **/
    private fun clickMagazine(context: Context) {
        // With an empty connection URL the click does nothing.
        if(cnctUrl.isEmpty()) return
        sendSubWeb(cnctUrl, context)
    }

    /** 서브웹 이동 **/
    private fun sendSubWeb(url: String, context: Context) {
        // No new-task flag is set, so the context passed in should be an Activity for
        // startActivity to work.
        val intent = Intent(context, SubWebActivity::class.java)
        intent.putExtra("linkUrl", url)
        context.startActivity(intent)
    }
}
