/*
 * Holds one display-content text entry whose fields Gson fills from the named JSON keys, and works
 * out whether the entry is in its display period now. getNowDate formats the current local time as
 * a 14-digit string, which dispDtime turns into a Long and compares with the start and end
 * strings.
 */
package com.renlavel.lottedutyfree.category.data.dto

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import com.google.gson.annotations.SerializedName

data class DispConrContTxtInfoList  constructor(
    @SerializedName("dispStrtDtime") var dispStrtDtime: String?,
    @SerializedName("expTrn") var expTrn: String?,
    @SerializedName("dispEndDtime") var dispEndDtime: String?,
    @SerializedName("contsTgtNo") var contsTgtNo: String?,
    @SerializedName("contsNm") var contsNm: String?,
    @SerializedName("dispShopNo") var dispShopNo: String?,
    @SerializedName("dispConrTmplNo") var dispConrTmplNo: String?,
    @SerializedName("dispTmplNo") var dispTmplNo: String?,
    @SerializedName("conrTmplTgtNo") var conrTmplTgtNo: String?,
    @SerializedName("dispConrContsNo") var dispConrContsNo: String?,
    @SerializedName("mgMbrExpYn") var mgMbrExpYn: String?,
){
        private fun getNowDate(): String {
            val mNow = Calendar.getInstance()
            // Locale.US keeps the digits ASCII so toLong can parse them.
            val mFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            return mFormat.format(mNow.time)
    }

    // True when both period bounds are set and the current time lies within them
    val dispDtime: Boolean
        get() {
            val now = getNowDate().toLong()
            var isAble = false

            try {
                // Null becomes 0, which the check below treats as unset; a non-numeric string
                // throws and is caught below, so the result stays false.
                val startDTime = if(dispStrtDtime != null) dispStrtDtime!!.toLong() else 0L
                val endDTime = if(dispEndDtime != null) dispEndDtime!!.toLong() else 0L

                if (startDTime != 0L && endDTime != 0L) {
                    // Both bounds are inclusive, and the numeric comparison only matches time
                    // order if the bounds use the same 14-digit layout as now.
                    if (startDTime <= now && now <= endDTime) {
                        isAble = true
                    }
                }
            } catch (ex: Exception) {
            }

            return isAble
        }
}
