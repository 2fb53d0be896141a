/*
 * Gson model for one display corner content entry, whose constructor fields map to JSON keys and
 * default to empty strings. time() turns dispEndDtime into the milliseconds left before the
 * display ends.
 */
package com.renlavel.lottedutyfree.common.data.display_corner

import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class DispConrContDevInfoItem(

        @SerializedName("contsDesc")
        val contsDesc: String = "",

        // 전시 시작 일시
        @SerializedName("dispStrtDtime")
        val dispStrtDtime: String = "",

        // 전시 종료 일시
        @SerializedName("dispEndDtime")
        val dispEndDtime: String = "",

        @SerializedName("contsNm")
        val contsNm: String = "",

        // 전시 매장 번호
        @SerializedName("dispShopNo")
        val dispShopNo: String = "",

        // 전시 코너 템플릿번호
        @SerializedName("dispConrTmplNo")
        val dispConrTmplNo: String = "",

        @SerializedName("dispTmplNo")
        val dispTmplNo: String = "",

        // 전시 코너 컨텐츠번호
        @SerializedName("dispConrContsNo")
        val dispConrContsNo: String = "",

        @SerializedName("expTrn")
        var expTrn: String = "") {

    /**
     * These are declared in the body, so the data class equals, hashCode, copy and toString leave
     * them out.
     */
    var index: Int = 0
    var conrNm: String = ""

    var itemWidth: Int = 0

    var selected: Boolean = false

    // 전시 종료 일시까지 남은 시간(ms), 파싱 실패 시 0
    fun time(): Long {
        var time = 0L
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
            // The empty default fails to parse, so time() then returns 0.
            val d = formatter.parse(dispEndDtime)//catch exception

            val now = Calendar.getInstance(TimeZone.getDefault()).time
            // Both sides use the default time zone. An end 90 seconds ahead gives 90000, and an
            // end already past gives a negative value.
            time = d.time - now.time
        }catch (e:Exception){

        }
        return time
    }

    fun DispConrContDevInfoItem() {}

    var recommendAiPrdInfo : RecommendAiPrdInfo? = null
}
