/*
 * Maps a preferred payment kind code, read through a Gson-named field, to a drawable icon id for
 * display.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.renlavel.lottedutyfree.DrawableIds
import com.google.gson.annotations.SerializedName

/**
 * The code defaults to empty, which matches no branch, so getPayImg returns -1 for it.
 */
data class PsnFavoritePaymentInfo(
    @SerializedName("prfrPayKndCd") val prfrPayKndCd: String = ""
) {
    /** Icon resource for the preferred payment kind code, or -1 if the code is unknown. */
    fun getPayImg(): Int {
        // Matching is exact on the two-digit string, so "1" or " 01" falls to -1; several codes
        // share icons, e.g. "04" and "98" reuse payIcon01 and "25" reuses payIcon10.
        return when (prfrPayKndCd) {
            "01" -> DrawableIds.payIcon01
            "04" -> DrawableIds.payIcon01
            "08" -> DrawableIds.payIcon08
            "10" -> DrawableIds.payIcon10
            "13" -> DrawableIds.payIcon13
            "15" -> DrawableIds.payIcon15
            "17" -> DrawableIds.payIcon17
            "19" -> DrawableIds.payIcon15
            "21" -> DrawableIds.payIcon13
            "22" -> DrawableIds.payIcon22
            "23" -> DrawableIds.payIcon22
            "24" -> DrawableIds.payIcon24
            "25" -> DrawableIds.payIcon10
            "26" -> DrawableIds.payIcon26
            "27" -> DrawableIds.payIcon27
            "31" -> DrawableIds.payIcon31
            "33" -> DrawableIds.payIcon33
            "34" -> DrawableIds.payIcon34
            "98" -> DrawableIds.payIcon01
            else -> -1
        }
    }
}
