/*
 * Holds one Gson-mapped timed sale entry with its banners, and computes the time left until its
 * end from the end-time text and the device clock.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class BradaRoList(
    @SerializedName("bradaRoEndTime") var bradaRoEndTime: String = "",
    @SerializedName("expCnt") var expCnt: String = "",
    @SerializedName("bradaRoStartTime") var bradaRoStartTime: String = "",
    @SerializedName("bradaRoTit") var bradaRoTit: String = "",
    @SerializedName("prgsStatYn") var prgsStatYn: String = "",
    @SerializedName("banner") var banner: ArrayList<BradaRoBannerList> = arrayListOf()
) {
    // Milliseconds left until the sale end time, or 0 if it cannot be parsed
    fun time(): Long {
        // Month names are read in English and hours on a 24-hour clock; the parsed time uses the
        // device's default time zone.
        val format: SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale("en"))
        try {
            var endDate = format.parse(bradaRoEndTime)
            var nowDate = Calendar.getInstance(TimeZone.getDefault()).time
            // Goes negative once the end time has passed; it is not clamped to zero.
            return endDate.time - nowDate.time
        } catch (ex: Exception) {
        }
        // Reached only when parsing throws.
        return 0
    }
}
