/*
 * Holds display start and end times, an open type code and a shop number from JSON, and derives
 * the time remaining until the end time.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

data class BradaRoConrInfo(
    @SerializedName("dispStrtDtime")
    var dispStrtDtime: String = "",
    @SerializedName("dispEndDtime")
    var dispEndDtime: String = "",
    @SerializedName("scrnOpenTpCd")
    var scrnOpenTpCd: String = "",
    @SerializedName("dispShopNo")
    var dispShopNo: String = ""
)
{
    // Milliseconds left until dispEndDtime; 0 if it cannot be parsed.
    fun time() : Long {
        // The fixed English locale keeps parsing independent of the device language; the parsed
        // time uses the default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
        return try {
            // An end time that has already passed gives a negative value, while empty or malformed
            // text throws and yields 0.
            sdf.parse(dispEndDtime).time - Calendar.getInstance(TimeZone.getDefault()).time.time
        } catch (e: Exception) {
            0
        }
    }
}
