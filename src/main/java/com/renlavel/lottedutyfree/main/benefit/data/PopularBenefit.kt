/*
 * Holds one benefit event as Gson maps it from JSON, and builds two display strings from it: a
 * date-range text and a full image URL. getTerm chooses between an open-ended text and a "start ~
 * end" range, shortening each date to ten characters when the date qualifies. The image base URL
 * is read from HomeInfoStore when the object is built, not on each call.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import android.content.Context
import app.config.HomeInfoStore
import res.ResourceIds
import com.renlavel.lottedutyfree.common.util.Logger
import com.google.gson.annotations.SerializedName

data class PopularBenefit (

		@SerializedName("evtMainStrtDtime")
		var evtMainStrtDtime: String = "",

		@SerializedName("evtMainEndDtime")
		var evtMainEndDtime: String = "",

		@SerializedName("evtStrtDtime")
		var evtStrtDtime: String = "",

		@SerializedName("evtEndDtime")
		var evtEndDtime: String = "",

		@SerializedName("dispTit")
		var dispTit: String = "",

		@SerializedName("dispSubTit")
		var dispSubTit: String = "",

		@SerializedName("evtDispNo")
		var evtDispNo: String = "",

		@SerializedName("evtMainImg")
		var evtMainImg: String = "",

		@SerializedName("imgFilePathNm")
		var imgFilePathNm: String = "",

		@SerializedName("imgSysFileNm")
		var imgSysFileNm: String = "",

		@SerializedName("bkmkYn")
		var bkmkYn: String = "",

		@SerializedName("dispEndDtime")
		var dispEndDtime: String = "",

		@SerializedName("dispStrtDtime")
		var dispStrtDtime: String = "",

		@SerializedName("evtDispImgTpCd")
		var evtDispImgTpCd: String = "",

		@SerializedName("evtConnSctCd")
		var evtConnSctCd: String = "",

		@SerializedName("cnctUrl")
		var cnctUrl: String = "",

		@SerializedName("scrnOpenTpCd")
		var scrnOpenTpCd: String = "",

){
		private val baseUrl = HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl

		fun getTerm(context: Context): String {
				// Any end value containing "9999" anywhere counts as having no end date.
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
						// With both dates empty the range is " ~ " (3 characters), so an empty
						// string is returned.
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
				// Matches only one or more digits, dots or hyphens, so a value with spaces or
				// colons is kept whole.
				val regex = "^[0-9.\\-]+\$".toRegex()
				return regex.matches(checkDate)
		}

		fun getImgUrl(): String {
				// The three parts are joined with no separator added.
				return baseUrl + imgFilePathNm + imgSysFileNm
		}

}
