package com.renlavel.lottedutyfree.main.benefit.data

import android.content.Context
import app.config.HomeInfoStore
import res.ResourceIds
import com.renlavel.lottedutyfree.common.util.Logger
import json.JsonKey

data class PopularBenefit (

		@JsonKey("evtMainStrtDtime")
		var evtMainStrtDtime: String = "",

		@JsonKey("evtMainEndDtime")
		var evtMainEndDtime: String = "",

		@JsonKey("evtStrtDtime")
		var evtStrtDtime: String = "",

		@JsonKey("evtEndDtime")
		var evtEndDtime: String = "",

		@JsonKey("dispTit")
		var dispTit: String = "",

		@JsonKey("dispSubTit")
		var dispSubTit: String = "",

		@JsonKey("evtDispNo")
		var evtDispNo: String = "",

		@JsonKey("evtMainImg")
		var evtMainImg: String = "",

		@JsonKey("imgFilePathNm")
		var imgFilePathNm: String = "",

		@JsonKey("imgSysFileNm")
		var imgSysFileNm: String = "",

		@JsonKey("bkmkYn")
		var bkmkYn: String = "",

		@JsonKey("dispEndDtime")
		var dispEndDtime: String = "",

		@JsonKey("dispStrtDtime")
		var dispStrtDtime: String = "",

		@JsonKey("evtDispImgTpCd")
		var evtDispImgTpCd: String = "",

		@JsonKey("evtConnSctCd")
		var evtConnSctCd: String = "",

		@JsonKey("cnctUrl")
		var cnctUrl: String = "",

		@JsonKey("scrnOpenTpCd")
		var scrnOpenTpCd: String = "",

){
		/**
		 * This is read once per instance, when the object is created.
		 */
		private val baseUrl = HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl

		fun getTerm(context: Context): String {
				// Any "9999" in the end value marks the term as open-ended.
				if (evtEndDtime.contains("9999")) {
						val sbStart = evtStrtDtime.let { startDate ->
								if (isDateFormat(startDate) && startDate.isNotEmpty() && startDate.length > 10) {
										startDate.substring(0, 10)
								} else {
										startDate
								}
						}

						return "$sbStart ~ " + context.getString(ResourceIds.termNoEndDate)
				} else {
						val strDtime = getTermStrDtime()
						Logger.log("getTerm", "strDtime : $strDtime")
						// "0000-00-00" is 10 characters, so the range is dropped when it is
						// shorter than one full date. Two empty dates give " ~ " (3 characters),
						// which returns "".
						return if (strDtime.length < "0000-00-00".length) "" else strDtime
				}
		}

		private fun getTermStrDtime(): String {
				val sbStart = evtStrtDtime.let { startDate ->
						if (isDateFormat(startDate) && startDate.isNotEmpty() && startDate.length > 10) {
								startDate.substring(0, 10)
						} else {
								startDate
						}
				}
				val sbEnd = evtEndDtime.let { endDate ->
						if (isDateFormat(endDate) && endDate.isNotEmpty() && endDate.length > 10) {
								endDate.substring(0, 10)
						} else {
								endDate
						}
				}
				return "$sbStart ~ $sbEnd"
		}

		private fun isDateFormat(checkDate: String) : Boolean {
				// Only digits, dots and hyphens pass. A value with a space or colon (a time part)
				// is left uncut, not trimmed to 10 characters.
				val regex = "^[0-9.\\-]+\$".toRegex()
				return regex.matches(checkDate)
		}

		fun getImgUrl(): String {
				// The parts are joined as they are, with no separator added.
				return baseUrl + imgFilePathNm + imgSysFileNm
		}

}
