/*
 * Gson-mapped response data carrying a popup flag, a failure cause, locale codes, a process result
 * and product number lists, with isSuccess reading only the result code.
 */
package com.renlavel.lottedutyfree.common.app.base.data.dto;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResConditionalPopupYn implements Serializable {

	@Expose @SerializedName("popUpYn") public String popUpYn;
	@Expose @SerializedName("failCausCd") public String failCausCd;
	@Expose @SerializedName("failCausDesc") public String failCausDesc;	
	@Expose @SerializedName("langCd") public String langCd;	
	@Expose @SerializedName("cntryCd") public String cntryCd;
	@Expose @SerializedName("messageArgs") public List<String> messageArgs = null;
	@Expose @SerializedName("procRsltCd") public String procRsltCd;
	@Expose @SerializedName("procRsltMsg") public String procRsltMsg;
	@Expose @SerializedName("prdNoList") public List<String> prdNoList = null;
	@Expose @SerializedName("resultKey") public String resultKey;
	@Expose @SerializedName("processedCnt") public String processedCnt;

	/**
	 * Success means procRsltCd equals exactly "0"; a null code or any other value, "00" included,
	 * gives false.
	 */
	public boolean isSuccess(){
		return ("0".equals(procRsltCd));
	}
}
