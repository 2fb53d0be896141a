/*
 * Recently viewed entry parsed from JSON, plus local fields that shape its list row. getDate,
 * getImgUrl and getListViewType derive the shown date, the image URL and the row view type.
 */
package com.renlavel.lottedutyfree.category.history.data

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RcntViewDtlInfoItem(
    @SerializedName("aprcSeq")
    val aprcSeq: String = "",
    @SerializedName("aprcSctCd")
    val aprcSctCd: String = "",
    @SerializedName("aprcSctNm")
    val aprcSctNm: String = "",
    @SerializedName("aprcDt")
    val aprcDt: String = "",
    @SerializedName("tit")
    val tit: String = "",
    @SerializedName("mvUrl")
    val mvUrl: String = "",
    @SerializedName("imgFilePathNm")
    val imgFilePathNm: String = "",
    @SerializedName("imgFileNm")
    val imgFileNm: String = "",
    @SerializedName("brndNm")
    val brndNm: String = "",

    val historyType: HistoryType = HistoryType.LIST,
    var isTop: Boolean = false,
    var isBottom : Boolean = false,
    var noListRes: Int = 0,
) {

    // Shows "TODAY" instead of the date when the item was viewed today
    fun getDate(): String {
        val nowDate = Date(System.currentTimeMillis())
        val nowFormatDate: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val nowDateText = nowFormatDate.format(nowDate)
        // The match works only when aprcDt uses the same yyyy.MM.dd form as today's date in the
        // default locale; any other value is returned unchanged.
        return if (aprcDt == nowDateText) ("TODAY") else aprcDt
    }

    fun getImgUrl(): String {
        val imgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        val path: StringBuilder = java.lang.StringBuilder()
        path.append(imgFilePathNm)
        path.append(imgFileNm)

        // An empty result here means both parts were empty, so the bare base URL is never
        // returned.
        if(path.isEmpty()) return ""

        // No separator is added between base and path.
        return "$imgBaseUrl$path"
    }

    fun getListViewType(): Int {
        // The ordinal maps TOP to 0, LIST to 1, DATE to 2 and NO_LIST to 3.
        return historyType.ordinal
    }
}
