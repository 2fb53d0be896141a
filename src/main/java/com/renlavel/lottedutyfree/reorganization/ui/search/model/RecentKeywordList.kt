/*
 * Holds one recent search keyword and its date string under Gson field names, and packs keyword
 * and date into one string and back using the "/sDate*" separator. checkDate counts an entry as
 * recent when its date parses as yyyy.MM.dd and lies less than 30 whole days before now.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecentKeywordList constructor(
        @SerializedName("no") var no: String = "",
        @SerializedName("keyWord") var keyWord: String = "",
        @SerializedName("date") var date: String = "",
        @SerializedName("expTrn") var expTrn: String = ""
) {
    private fun getDay(day: String): Date? {
        var date: Date? = null
        try {
            // A parse failure leaves the result null, so checkDate returns false for an empty or
            // malformed date.
            date = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse(day)
        } catch (e: Exception) {
        }

        return date
    }

    fun checkDate(): Boolean {
        val calendar = Calendar.getInstance() // 현재 시간
        val nowDate = calendar.time
        val recentDate = getDay(date)
        if (recentDate != null) {
            val diffInTime = nowDate.time - recentDate.time // 시간 차이를 밀리세컨드로
            // Integer division drops partial days, so a date 29.9 days old gives 29 and passes; a
            // future date gives a negative value and also passes.
            val diffInDays = diffInTime / (24 * 60 * 60 * 1000) // 날자로 변환
            val thirtyDays = 30
            return diffInDays < thirtyDays
        } else {
            return false
        }
    }

    fun getKeyWordAndDate(): String {
        var result = keyWord
        if ("" != date) {
            result += "/sDate*$date"
        }
        return result

    }

    fun setData(value: String) {
        // For "bag/sDate*2020.01.02" this gives keyword "bag" and that date; with no separator,
        // date becomes empty.
        val startrarray = value.split("/sDate*")
        keyWord = if (startrarray.size > 0) startrarray[0] else ""
        date = if (startrarray.size > 1) startrarray[1] else ""

    }

}
