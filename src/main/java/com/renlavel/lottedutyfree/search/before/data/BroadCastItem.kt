package com.renlavel.lottedutyfree.search.before.data

import p7.c_2
import productview.ListViewTypeProvider

/**
 * Every field has an empty default, so the item can be built with no arguments.
 */
data class BroadCastItem(
        @c_2("broadcastId") val broadcastId: String = "",
        @c_2("broadcastName") val broadcastName: String = "",
        @c_2("shortUrl") val playUrl: String = "",
        @c_2("thumbnailUrl") val thumbnailUrl: String = "",
        @c_2("curationInfo") val curationInfo: ArrayList<CurationInfo> = arrayListOf(),
        @c_2("vodSctCd") val vodSctCd: String = "",
        @c_2("vodSctNm") val vodSctNm: String = "",
        @c_2("thumbnailList") val thumbnailList: ArrayList<Thumbnail> = arrayListOf()
) : ListViewTypeProvider {

        /**
         * Both view-type getters return this value's num, so reassigning it changes the row type.
         */
        var listType: SearchResultType = SearchResultType.V_LIVE

        override fun getListViewType(): Int = listType.num

        override fun getListViewTypeNew(): Int = listType.num

        val title: String get() = if (broadcastName.isEmpty()) "" else broadcastName
        /**
         * True once any curation entry exists.
         */
        fun isShowFlag(): Boolean = curationInfo.size > 0

        var isVisibleLine: Boolean = false
        override fun getListId(): String {
                return ""
        }

        override fun getListDetail(): String {
                return ""
        }
}
