/*
 * Gson target for one row of event data, with counts, dates and values all kept as raw strings.
 * Fields are filled from JSON by their @SerializedName keys and reached only through the getters
 * and setters below. Nothing here parses, validates or defaults a value, so any key missing from
 * the response leaves its field null.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtTripTalkMyLbeanInfoList {


	/**
	 * Both this count and maxEventSbscCnt are strings; comparing them needs parsing by the caller,
	 * which must also cope with null or non-numeric text.
	 */
	@Expose
	@SerializedName(value="eventSbscCnt")
	private String eventSbscCnt;

	/**
	 * Start and end dates are stored exactly as the server sends them; no format is assumed or
	 * checked here.
	 */
	@Expose
	@SerializedName(value="evtEndDt")
	private String evtEndDt;

	@Expose
	@SerializedName(value="evtStrtDt")
	private String evtStrtDt;

	@Expose
	@SerializedName(value="evtSubTpCd")
	private String evtSubTpCd;

	@Expose
	@SerializedName(value="evtTypeSct")
	private String evtTypeSct;

	@Expose
	@SerializedName(value="hashTag")
	private String hashTag;

	@Expose
	@SerializedName(value="maxEventSbscCnt")
	private String maxEventSbscCnt;

	@Expose
	@SerializedName(value="ofrNm")
	private String ofrNm;

	@Expose
	@SerializedName(value="ofrSupCntSct")
	private String ofrSupCntSct;

	/**
	 * ofrVal and usePsblLbean are likewise unparsed strings that stay null when absent.
	 */
	@Expose
	@SerializedName(value="ofrVal")
	private String ofrVal;

	@Expose
	@SerializedName(value="usePsblLbean")
	private String usePsblLbean;

	public String getEventSbscCnt() {
		return eventSbscCnt;
	}

	public String getEvtEndDt() {
		return evtEndDt;
	}

	public String getEvtStrtDt() {
		return evtStrtDt;
	}

	public String getEvtSubTpCd() {
		return evtSubTpCd;
	}

	public String getEvtTypeSct() {
		return evtTypeSct;
	}

	public String getHashTag() {
		return hashTag;
	}

	public String getMaxEventSbscCnt() {
		return maxEventSbscCnt;
	}

	public String getOfrNm() {
		return ofrNm;
	}

	public String getOfrSupCntSct() {
		return ofrSupCntSct;
	}

	public String getOfrVal() {
		return ofrVal;
	}

	public String getUsePsblLbean() {
		return usePsblLbean;
	}

	public void setEventSbscCnt(String eventSbscCnt) {
		this.eventSbscCnt = eventSbscCnt;
	}

	public void setEvtEndDt(String evtEndDt) {
		this.evtEndDt = evtEndDt;
	}

	public void setEvtStrtDt(String evtStrtDt) {
		this.evtStrtDt = evtStrtDt;
	}

	public void setEvtSubTpCd(String evtSubTpCd) {
		this.evtSubTpCd = evtSubTpCd;
	}

	public void setEvtTypeSct(String evtTypeSct) {
		this.evtTypeSct = evtTypeSct;
	}

	public void setHashTag(String hashTag) {
		this.hashTag = hashTag;
	}

	public void setMaxEventSbscCnt(String maxEventSbscCnt) {
		this.maxEventSbscCnt = maxEventSbscCnt;
	}

	public void setOfrNm(String ofrNm) {
		this.ofrNm = ofrNm;
	}

	public void setOfrSupCntSct(String ofrSupCntSct) {
		this.ofrSupCntSct = ofrSupCntSct;
	}

	public void setOfrVal(String ofrVal) {
		this.ofrVal = ofrVal;
	}

	public void setUsePsblLbean(String usePsblLbean) {
		this.usePsblLbean = usePsblLbean;
	}
}
