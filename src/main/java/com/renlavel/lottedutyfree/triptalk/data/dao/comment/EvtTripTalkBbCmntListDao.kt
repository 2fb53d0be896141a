/*
 * Wraps one search condition holding content, comment and member numbers, paging, and country and
 * language codes defaulting to KR and KO.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.comment

import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo

data class EvtTripTalkBbCmntListDao(
	var evtTripTalkSrchCond: EvtTripTalkSrchCond
) {
	class EvtTripTalkSrchCond {
		var bbcNo: String? = null               // 컨텐츠 관리 번호
		var cmntNo: String? = null              // 댓글번호
		var mbrNo: String? = null              // 회원번호
		var cntryCd: String = "KR"           // 국가코드
		var langCd: String = "KO"             // 언어코드
		/**
		 * Each condition gets its own fresh PagingInfo.
		 */
		var pagingInfo: PagingInfo = PagingInfo()
	}
}
