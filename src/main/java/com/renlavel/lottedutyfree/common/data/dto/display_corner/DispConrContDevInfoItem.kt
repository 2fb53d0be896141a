/*
 * Display-corner content item whose constructor fields come from JSON through Gson and whose body
 * fields hold per-item UI state set after parsing. time() reads the end timestamp and returns the
 * milliseconds left before it, measured against the device clock.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class DispConrContDevInfoItem(
    @SerializedName("contsDesc")
    val contsDesc: String = "",
    @SerializedName("dispStrtDtime")
    val dispStrtDtime: String = "",
    @SerializedName("dispEndDtime")
    val dispEndDtime: String = "",
    @SerializedName("contsNm")
    val contsNm: String = "",
    @SerializedName("dispShopNo")
    val dispShopNo: String = "",
    @SerializedName("dispConrTmplNo")
    val dispConrTmplNo: String = "",
    @SerializedName("dispTmplNo")
    val dispTmplNo: String = "",
    @SerializedName("dispConrContsNo")
    val dispConrContsNo: String = "",
    @SerializedName("expTrn")
    var expTrn: String = ""
) {
    /**
     * These are declared in the class body, so they are left out of the data class equals,
     * hashCode, toString and copy.
     */
    var recommendAiPrdInfo: RecommendAiPrdInfo? = null
    var conrNm: String = ""
    var index = 0
    var itemWidth = 0
    var selected = false

    fun DispConrContDevInfoItem() {}

    /** Milliseconds from now until dispEndDtime, or 0 if it cannot be parsed. */
    fun time(): Long {
        // SimpleDateFormat uses the default time zone, so the end time is read as device-local.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
        return try {
            val endDate: Date = df.parse(dispEndDtime)
            val now: Date = Calendar.getInstance(TimeZone.getDefault()).time
            // For an end time 90 seconds ahead this gives 90000; an end time already past gives a
            // negative value.
            endDate.time - now.time
        } catch (e: Exception) {
            // Malformed text makes parse throw, so callers get 0, the same result as an end time
            // equal to now.
            0L
        }
    }
}
