package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import json.JsonKey

data class BradaRoConrInfo(
    @JsonKey("dispStrtDtime")
    var dispStrtDtime: String = "",
    @JsonKey("dispEndDtime")
    var dispEndDtime: String = "",
    @JsonKey("scrnOpenTpCd")
    var scrnOpenTpCd: String = "",
    @JsonKey("dispShopNo")
    var dispShopNo: String = ""
)
{
    // Milliseconds left until dispEndDtime; 0 if it cannot be parsed.
    fun time() : Long {
        // Built per call because SimpleDateFormat is not thread-safe; it parses in the default
        // time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
        return try {
            // An end one minute ahead gives 60000; an end already passed gives a negative value.
            sdf.parse(dispEndDtime).time - Calendar.getInstance(TimeZone.getDefault()).time.time
        } catch (e: Exception) {
            0
        }
    }
}
