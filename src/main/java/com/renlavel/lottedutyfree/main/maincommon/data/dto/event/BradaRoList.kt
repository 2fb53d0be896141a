/*
 * Holds one time-sale event block that Gson fills from JSON by the keys in each @SerializedName:
 * the start and end times as text, the title, a status flag, banners and three separate product
 * lists. Only time() does any work: it reads bradaRoEndTime and measures it against the device
 * clock, so that field must arrive in the pattern time() expects.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Every property has a default, so the class can also be built with no arguments and any list the
 * response leaves out stays empty rather than null.
 */
data class BradaRoList (
        @SerializedName("bradaRoEndTime")
        var bradaRoEndTime       : String                               = "",          //타임세일종료일시
        @SerializedName("expCnt")
        var expCnt                : String                               = "",          //타임세일노출갯수
        @SerializedName("bradaRoStartTime")
        var bradaRoStartTime     : String                               = "",          //타임세일시작일시
        @SerializedName("bradaRoTit")
        var bradaRoTit           : String                               = "",
        @SerializedName("prgsStatYn")
        var prgsStatYn            : String                               = "",
        @SerializedName("banner")
        var banner                : ArrayList<BradaRoBannerList>        = ArrayList(), //배너
        @SerializedName("evtNoOpSaleList01")
        var evtNoOpSaleList01     : ArrayList<DispConrContPrdInfoItem>         = ArrayList(), //타임세일상품목록1
        @SerializedName("evtNoOpSaleList02")
        var evtNoOpSaleList02     : ArrayList<DispConrContPrdInfoItem>         = ArrayList(), //타임세일상품목록2
        @SerializedName("evtNoOpSaleList03")
        var evtNoOpSaleList03     : ArrayList<DispConrContPrdInfoItem>         = ArrayList()  //타임세일상품목록3
){

    // Milliseconds left until bradaRoEndTime; 0 if it cannot be parsed
    fun time() : Long{
        // English locale so the month names in bradaRoEndTime parse the same whatever the device
        // language is.
        val locale = Locale("en")
        // A value that does not match this pattern makes parse throw.
        val format: DateFormat = SimpleDateFormat("dd MMMM yyyy HH:mm:ss", locale)
        // Stays 0 when parsing fails, so a caller cannot tell an unparsable time from one that
        // ends right now.
        var time : Long = 0
        try {
            // The text carries no zone, so it is read in the device's default time zone.
            val dateTime = format.parse(bradaRoEndTime)
            val calender = Calendar.getInstance(TimeZone.getDefault())
            // Goes negative once the end has passed; an end 90 seconds away gives about 90000.
            time = dateTime.time - calender.time.time
        } catch (e : Exception) {
        }
        return time
    }
}
