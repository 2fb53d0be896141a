/*
 * Holds a post number and member with locale preset to KR and KO; only the inner class is
 * Serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.write

import java.io.Serializable

data class EvtAwsTranscoderCmpltListDao(var evtTripTalkSrchCond: EvtTripTalkSrchCond) {
	class EvtTripTalkSrchCond : Serializable {
		var bbcNo: String? = null
		var mbrNo: String? = null
		var cntryCd: String = "KR"
		var langCd: String = "KO"
	}
}
