/*
 * Builds the search condition for a trip-talk list request: the public wrapper field holds a
 * private inner object whose annotated fields become the nested JSON keys. Because the inner type
 * is private, makeParam is the only way outside code can set those fields, and Gson reads them
 * reflectively when the wrapper is serialized.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtTripTalkListSrchCond {
	public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

	private class EvtTripTalkSrchCond {
		@Expose
		@SerializedName(value = "mbrNo")
		private String mbrNo;

		@Expose
		@SerializedName(value = "langCd")
		private String langCd = "KO";

		@Expose
		@SerializedName(value = "cntryCd")
		private String cntryCd = "KR";

		@Expose
		@SerializedName(value = "pagingInfo")
		private pagingInfo pagingInfo = new pagingInfo();

		@Expose
		@SerializedName(value = "schBbDiv")
		private String schBbDiv = "";

		@Expose
		@SerializedName(value = "schHashTagCont")
		private String schHashTagCont;

		@Expose
		@SerializedName(value = "schPlaceCont")
		private String schPlaceCont;

		@Expose
		@SerializedName(value = "prdNo")
		private String prdNo;

		@Expose
		@SerializedName(value = "lastBbcNo")
		private String lastBbcNo;

		@Expose
		@SerializedName(value = "searchSctYn")
		private String searchSctYn;

		@Expose
		@SerializedName(value = "lastInflnrBbcNo")
		private String lastInflnrBbcNo;

		@Expose
		@SerializedName(value = "brndNo")
		private String brndNo;

		@Expose
		@SerializedName(value = "apiVersion")
		private String apiVersion;

	}

	//회원번호, 언어코드, 국가코드, 조회메뉴구분코드, 페이지번호, 페이지별건수 필요
	public void makeParam(String mbrNo,String cntryCd, String langCd, String schBbDiv, String curPageNo, String cntPerPage,
						  String hashTag, String place, String prdNo, String lastBBSNo,
						  String searchSctYn, String lastInlfnrBBSNo, String brndNo, String apiVersion) {
		// Takes cntryCd before langCd, the opposite of EvtTripTalkMyLbeanInfoData.makeParam, so
		// check argument positions when calling; each call replaces every field.
		this.evtTripTalkSrchCond.mbrNo = mbrNo;
		this.evtTripTalkSrchCond.langCd = langCd;
		this.evtTripTalkSrchCond.schBbDiv = schBbDiv;
		this.evtTripTalkSrchCond.cntryCd = cntryCd;
		this.evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
		this.evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
		this.evtTripTalkSrchCond.schHashTagCont = hashTag;
		this.evtTripTalkSrchCond.schPlaceCont = place;
		this.evtTripTalkSrchCond.prdNo = prdNo;
		this.evtTripTalkSrchCond.lastBbcNo = lastBBSNo;
		this.evtTripTalkSrchCond.searchSctYn = searchSctYn;
		this.evtTripTalkSrchCond.lastInflnrBbcNo = lastInlfnrBBSNo;
		this.evtTripTalkSrchCond.brndNo = brndNo;
		this.evtTripTalkSrchCond.apiVersion = apiVersion;

	}
}
