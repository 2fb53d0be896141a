package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

import p7.c_2

data class EventDataModel(
	@c_2("evtMainDispList")
	var evtMainDispList: ArrayList<EventDataItem> = ArrayList(),
	@c_2("evtMainDispTpCd")
	var evtMainDispTpCd: String = "",
	@c_2("pagingInfo")
	var pagingInfo: Paging = Paging(),
	@c_2("evtMainDispList_P07")
	var evtMainDispList_P07: ArrayList<EventDataItem> = ArrayList(),
	@c_2("pagingInfo_P07")
	var pagingInfo_P07: Paging = Paging(),
	var title: String = "",
	var flag: Int = 0,
	var viewPosition: Int = 0,
	var notiFlag: Boolean = false
) {
	/**
	 * Returns 1000 times the list size for infinite scrolling. For example, 5 items give 5000, and
	 * an empty list gives 0.
	 */
	val getInfiniteItemSize: Int
		get() = evtMainDispList.size * 1000
}
