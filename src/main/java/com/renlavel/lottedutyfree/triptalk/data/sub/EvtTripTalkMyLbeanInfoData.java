package com.renlavel.lottedutyfree.triptalk.data.sub;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

import java.io.Serializable;

/**
 * Request holder whose values reach the private inner object only through makeParam.
 */
public class EvtTripTalkMyLbeanInfoData {
	public EvtTripTalkMyLbeanInfoSrchCond evtTripTalkMyLbeanInfoSrchCond = new EvtTripTalkMyLbeanInfoSrchCond();

	private class EvtTripTalkMyLbeanInfoSrchCond implements Serializable {

		@a_2
		@c_2(value = "mbrNo")
		private String mbrNo;

		@a_2
		@c_2(value = "langCd")
		private String langCd = "KO";

		@a_2
		@c_2(value = "cntryCd")
		private String cntryCd = "KR";
	}

	public void makeParam(String mbrNo, String langCd, String cntryCd) {
		// All three fields are overwritten, so null arguments drop the KO and KR defaults.
		this.evtTripTalkMyLbeanInfoSrchCond.mbrNo = mbrNo;
		this.evtTripTalkMyLbeanInfoSrchCond.langCd = langCd;
		this.evtTripTalkMyLbeanInfoSrchCond.cntryCd = cntryCd;
	}

}
