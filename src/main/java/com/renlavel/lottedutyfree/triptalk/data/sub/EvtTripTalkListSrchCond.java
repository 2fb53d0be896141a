package com.renlavel.lottedutyfree.triptalk.data.sub;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

/**
 * Request condition holder. Callers fill it only through makeParam, because the inner class and
 * its fields are private to this file.
 */
public class EvtTripTalkListSrchCond {
	/**
	 * Built eagerly so makeParam can assign fields without a null check.
	 */
	public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

	private class EvtTripTalkSrchCond {
		@a_2
		@c_2(value = "mbrNo")
		private String mbrNo;

		@a_2
		@c_2(value = "langCd")
		private String langCd = "KO";

		@a_2
		@c_2(value = "cntryCd")
		private String cntryCd = "KR";

		@a_2
		@c_2(value = "pagingInfo")
		private pagingInfo pagingInfo = new pagingInfo();

		@a_2
		@c_2(value = "schBbDiv")
		private String schBbDiv = "";

		@a_2
		@c_2(value = "schHashTagCont")
		private String schHashTagCont;

		@a_2
		@c_2(value = "schPlaceCont")
		private String schPlaceCont;

		@a_2
		@c_2(value = "prdNo")
		private String prdNo;

		@a_2
		@c_2(value = "lastBbcNo")
		private String lastBbcNo;

		@a_2
		@c_2(value = "searchSctYn")
		private String searchSctYn;

		@a_2
		@c_2(value = "lastInflnrBbcNo ")
		private String lastInflnrBbcNo;

		@a_2
		@c_2(value = "brndNo")
		private String brndNo;

		@a_2
		@c_2(value = "apiVersion")
		private String apiVersion;

	}

	//회원번호, 언어코드, 국가코드, 조회메뉴구분코드, 페이지번호, 페이지별건수 필요
	public void makeParam(String mbrNo,String cntryCd, String langCd, String schBbDiv, String curPageNo, String cntPerPage,
						  String hashTag, String place, String prdNo, String lastBBSNo,
						  String searchSctYn, String lastInlfnrBBSNo, String brndNo, String apiVersion) {
		// Every field is overwritten, so a null argument replaces the KO, KR and empty-string
		// defaults. The country code parameter comes before the language code, unlike in the
		// comment above.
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
