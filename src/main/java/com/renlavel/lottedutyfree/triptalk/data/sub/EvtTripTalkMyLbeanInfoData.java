/*
 * Request condition holding a member number, language code and country code; makeParam fills the
 * private inner object, which Gson serializes under the field name evtTripTalkMyLbeanInfoSrchCond.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkMyLbeanInfoData {
	public EvtTripTalkMyLbeanInfoSrchCond evtTripTalkMyLbeanInfoSrchCond = new EvtTripTalkMyLbeanInfoSrchCond();

	private class EvtTripTalkMyLbeanInfoSrchCond implements Serializable {

		@Expose
		@SerializedName(value = "mbrNo")
		private String mbrNo;

		@Expose
		@SerializedName(value = "langCd")
		private String langCd = "KO";

		@Expose
		@SerializedName(value = "cntryCd")
		private String cntryCd = "KR";
	}

	/**
	 * Takes langCd before cntryCd, the reverse of EvtTripTalkListSrchCond.makeParam; null
	 * arguments replace the KO and KR defaults.
	 */
	public void makeParam(String mbrNo, String langCd, String cntryCd) {
		this.evtTripTalkMyLbeanInfoSrchCond.mbrNo = mbrNo;
		this.evtTripTalkMyLbeanInfoSrchCond.langCd = langCd;
		this.evtTripTalkMyLbeanInfoSrchCond.cntryCd = cntryCd;
	}

}
