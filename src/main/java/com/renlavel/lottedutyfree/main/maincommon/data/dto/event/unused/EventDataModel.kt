/*
 * Holds an event display list and its paging, a second list and paging under the P07 keys, and
 * title, flag, position and notification fields with no SerializedName annotation.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

import com.google.gson.annotations.SerializedName

data class EventDataModel(
	@SerializedName("evtMainDispList")
	var evtMainDispList: ArrayList<EventDataItem> = ArrayList(),
	@SerializedName("evtMainDispTpCd")
	var evtMainDispTpCd: String = "",
	@SerializedName("pagingInfo")
	var pagingInfo: Paging = Paging(),
	@SerializedName("evtMainDispList_P07")
	var evtMainDispList_P07: ArrayList<EventDataItem> = ArrayList(),
	@SerializedName("pagingInfo_P07")
	var pagingInfo_P07: Paging = Paging(),
	var title: String = "",
	var flag: Int = 0,
	var viewPosition: Int = 0,
	var notiFlag: Boolean = false
) {
	/**
	 * Reports 1000 times the main list's real length, so 3 items gives 3000 and an empty list
	 * gives 0.
	 */
	val getInfiniteItemSize: Int
		get() = evtMainDispList.size * 1000
}
