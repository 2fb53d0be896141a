package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo
import p7.c_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class DispConrContDevInfoItem(
    @c_2("contsDesc")
    val contsDesc: String = "",
    @c_2("dispStrtDtime")
    val dispStrtDtime: String = "",
    @c_2("dispEndDtime")
    val dispEndDtime: String = "",
    @c_2("contsNm")
    val contsNm: String = "",
    @c_2("dispShopNo")
    val dispShopNo: String = "",
    @c_2("dispConrTmplNo")
    val dispConrTmplNo: String = "",
    @c_2("dispTmplNo")
    val dispTmplNo: String = "",
    @c_2("dispConrContsNo")
    val dispConrContsNo: String = "",
    @c_2("expTrn")
    var expTrn: String = ""
) {
    /**
     * These are declared outside the constructor, so equals, hashCode, copy and toString ignore
     * them.
     */
    var recommendAiPrdInfo: RecommendAiPrdInfo? = null
    var conrNm: String = ""
    var index = 0
    var itemWidth = 0
    var selected = false

    fun DispConrContDevInfoItem() {}

    /** Milliseconds from now until dispEndDtime, or 0 if it cannot be parsed. */
    fun time(): Long {
        // A new formatter on each call avoids sharing a SimpleDateFormat between threads. It
        // parses in the device's default time zone.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
        // The result is negative once the end has passed. An end 10 seconds ahead gives about
        // 10000. A result of 0 can mean the date failed to parse or the end is right now.
        return try {
            val d1: Date = df.parse(dispEndDtime)
            val d2: Date = Calendar.getInstance(TimeZone.getDefault()).time
            d1.time - d2.time
        } catch (e: Exception) {
            0L
        }
    }
}
