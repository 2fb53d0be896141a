package com.renlavel.lottedutyfree.category.data.dto

import java.text.SimpleDateFormat
import java.util.Calendar

import p7.c_2

data class DispConrContTxtInfoList  constructor(
    @c_2("dispStrtDtime") var dispStrtDtime: String?,
    @c_2("expTrn") var expTrn: String?,
    @c_2("dispEndDtime") var dispEndDtime: String?,
    @c_2("contsTgtNo") var contsTgtNo: String?,
    @c_2("contsNm") var contsNm: String?,
    @c_2("dispShopNo") var dispShopNo: String?,
    @c_2("dispConrTmplNo") var dispConrTmplNo: String?,
    @c_2("dispTmplNo") var dispTmplNo: String?,
    @c_2("conrTmplTgtNo") var conrTmplTgtNo: String?,
    @c_2("dispConrContsNo") var dispConrContsNo: String?,
    @c_2("mgMbrExpYn") var mgMbrExpYn: String?,
){
        private fun getNowDate(): String {
            val mNow = Calendar.getInstance()
            // Fixed-width digits in device local time make numeric order match time order, so both
            // bounds must use the same 14-digit layout.
            val mFormat = SimpleDateFormat("yyyyMMddHHmmss")
            return mFormat.format(mNow.time)
    }

    // True when both period bounds are set and the current time lies within them
    val dispDtime: Boolean
        get() {
            val now = getNowDate().toLong()
            var isAble = false

            // A non-numeric bound throws here and leaves the result false.
            try {
                val startDTime = if(dispStrtDtime != null) dispStrtDtime!!.toLong() else 0L
                val endDTime = if(dispEndDtime != null) dispEndDtime!!.toLong() else 0L

                // Zero marks a missing bound, so a bound of "0" also hides the entry.
                if (startDTime != 0L && endDTime != 0L) {
                    // Both ends are inclusive.
                    if (startDTime <= now && now <= endDTime) {
                        isAble = true
                    }
                }
            } catch (ex: Exception) {
            }

            return isAble
        }
}
