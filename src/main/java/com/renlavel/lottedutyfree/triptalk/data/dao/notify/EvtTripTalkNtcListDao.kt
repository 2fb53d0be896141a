/*
 * Wraps one mutable condition for a notice list: last notice number, member, notice type, locale
 * and paging.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.notify

import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo

data class EvtTripTalkNtcListDao(var evtTripTalkNtcSrchCond: EvtTripTalkNtcSrchCond){
	/**
	 * Not a data class, so two wrappers are equal only when they hold the same condition instance.
	 */
	class EvtTripTalkNtcSrchCond(){
		var lastTrtNtcNo : String? =null
		var mbrNo : String? =null
		var ntcTpSct : String? =null
		var cntryCd : String? ="KR"
		var langCd : String? ="KO"
		var pagingInfo = PagingInfo()
	}


}
