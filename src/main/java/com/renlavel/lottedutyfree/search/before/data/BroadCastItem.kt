/*
 * Holds one broadcast entry read from JSON by Gson, with the shortUrl key landing in playUrl. It
 * serves a list adapter through ListViewTypeProvider, and its view type comes from the mutable
 * listType.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName
import productview.ListViewTypeProvider

data class BroadCastItem(
        @SerializedName("broadcastId") val broadcastId: String = "",
        @SerializedName("broadcastName") val broadcastName: String = "",
        @SerializedName("shortUrl") val playUrl: String = "",
        @SerializedName("thumbnailUrl") val thumbnailUrl: String = "",
        @SerializedName("curationInfo") val curationInfo: ArrayList<CurationInfo> = arrayListOf(),
        @SerializedName("vodSctCd") val vodSctCd: String = "",
        @SerializedName("vodSctNm") val vodSctNm: String = "",
        @SerializedName("thumbnailList") val thumbnailList: ArrayList<Thumbnail> = arrayListOf()
) : ListViewTypeProvider {

        /**
         * Defaults to V_LIVE; changing it changes what both view-type methods report.
         */
        var listType: SearchResultType = SearchResultType.V_LIVE

        override fun getListViewType(): Int = listType.num

        override fun getListViewTypeNew(): Int = listType.num

        /**
         * Returns broadcastName unchanged, so an empty name gives an empty title.
         */
        val title: String get() = if (broadcastName.isEmpty()) "" else broadcastName
        /**
         * True when at least one curation entry is present; an empty list gives false.
         */
        fun isShowFlag(): Boolean = curationInfo.size > 0

        var isVisibleLine: Boolean = false
        /**
         * Always returns empty, as getListDetail does.
         */
        override fun getListId(): String {
                return ""
        }

        override fun getListDetail(): String {
                return ""
        }
}
