/*
 * Holds a vote's details, parsed by Gson from the JSON keys shown, and turns its start and end
 * times into a display range. getVoteTime passes each raw time through convertTime, which fills
 * the localized date format with the first three dash-separated parts, and joins the two results
 * only when both are non-empty.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import android.content.Context
import com.renlavel.lottedutyfree.StringRes
import com.google.gson.annotations.SerializedName

data class VoteDtlList(
    @SerializedName("totalCount") var totalCount: String = "",
    @SerializedName("prdVoteNm") var prdVoteNm: String = "",
    @SerializedName("prdVoteNo") var prdVoteNo: String = "",
    @SerializedName("sgtYn") var sgtYn: String = "",
    @SerializedName("dealVotePrdList") var dealVotePrdList: ArrayList<MainDealItem> = ArrayList(),
    @SerializedName("voteStrtDtime") var voteStrtDtime: String = "",
    @SerializedName("voteEndDtime") var voteEndDtime: String = ""
) {

    private fun convertTime(context: Context, dateTime: String) : String {
        // The split keeps any text after the second dash, such as a trailing time, inside the
        // third part. Input with fewer than two dashes gives an empty string.
        val dateSplit = dateTime.split("-")
        return if (dateSplit.size > 2) {
            // The year, month and day parts are formatted in the same order in every build
            val dateString =
                context.getString(StringRes.voteDateFormat, dateSplit[0], dateSplit[1], dateSplit[2])

            dateString
        } else {
            ""
        }
    }

    fun getVoteTime(context: Context) : String {

        val startTime = convertTime(context, dateTime = voteStrtDtime)
        val endTime = convertTime(context, dateTime = voteEndDtime)

        // If either time fails to convert, the whole range is dropped rather than shown
        // half-filled. A successful result starts with a space.
        return if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            " $startTime~$endTime"
        } else {
            ""
        }
    }
}
