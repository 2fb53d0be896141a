/*
 * Stores one recent search keyword with an optional date and converts it to and from a single
 * string joined by the marker /sDate*; checkDate uses the date to decide whether the entry is
 * recent.
 */
package com.renlavel.lottedutyfree.search.before.data.model

import com.renlavel.lottedutyfree.search.before.data.BeforeSearchItem
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecentKeywordList(

        @SerializedName("no")
        var no: String = "",
        @SerializedName("keyWord")
        var keyWord: String = "",
        @SerializedName("date")
        var date: String = "",
        @SerializedName("expTrn")
        var expTrn: String = ""
) : BeforeSearchItem {
        override fun returnItemType(): Int {
                return 0
        }

        private fun getDay(s: String): Date? {
                return try {
                        val df = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        df.parse(s)
                } catch (e: Exception) {
                        null
                }
        }

        fun checkDate(): Boolean {
                val today = Calendar.getInstance().time
                val targetDay = getDay(date)
                targetDay?.let {
                        // Integer division gives whole elapsed days, e.g. 29.9 days becomes 29 and
                        // passes; an unparseable or empty date makes getDay return null, so the
                        // method returns false.
                        val datediff: Long = (today.time - it.time) / (24 * 60 * 60 * 1000)
                        if (datediff < 30) return true
                }
                return false
        }

        fun getKeyWordAndDate(): String {
                return if ("" == date) {
                        keyWord
                } else {
                        "${keyWord}/sDate*${date}"
                }
        }

        fun setData(value: String) {
                // Inverse of getKeyWordAndDate: without the marker the whole value becomes keyWord
                // and date is empty; parts after a second marker are dropped.
                val wordDate = value.split("/sDate*")
                this.keyWord = wordDate.getOrNull(0) ?: ""
                this.date = wordDate.getOrNull(1) ?: ""
        }
}
