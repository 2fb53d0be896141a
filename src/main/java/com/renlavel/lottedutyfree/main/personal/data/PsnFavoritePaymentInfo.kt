/*
 * Holds one payment kind code that Gson reads from JSON and turns it into a drawable resource id
 * for display.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.google.gson.annotations.SerializedName
import app.res.DrawableRes2

data class PsnFavoritePaymentInfo(
    @SerializedName("prfrPayKndCd") val prfrPayKndCd: String = ""
) {
    // Maps the preferred payment kind code to its image resource, -1 if unknown
    fun getPayImg(): Int {
        // Several codes share an image: "04" and "98" use icPay01, "19" uses icPay15, "21" uses
        // icPay13, "23" uses icPay22, and "25" uses icPay10. Matching is exact string equality, so
        // "1" or " 01" fall to -1, and so does the default empty code. -1 is not a valid resource
        // id.
        return when (this.prfrPayKndCd) {
            "01" -> DrawableRes2.icPay01
            "04" -> DrawableRes2.icPay01
            "08" -> DrawableRes2.icPay08
            "10" -> DrawableRes2.icPay10
            "13" -> DrawableRes2.icPay13
            "15" -> DrawableRes2.icPay15
            "17" -> DrawableRes2.icPay17
            "19" -> DrawableRes2.icPay15
            "21" -> DrawableRes2.icPay13
            "22" -> DrawableRes2.icPay22
            "23" -> DrawableRes2.icPay22
            "24" -> DrawableRes2.icPay24
            "25" -> DrawableRes2.icPay10
            "26" -> DrawableRes2.icPay26
            "27" -> DrawableRes2.icPay27
            "31" -> DrawableRes2.icPay31
            "33" -> DrawableRes2.icPay33
            "34" -> DrawableRes2.icPay34
            "98" -> DrawableRes2.icPay01
            else -> -1
        }
    }
}
