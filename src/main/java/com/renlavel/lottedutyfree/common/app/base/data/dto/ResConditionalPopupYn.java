package com.renlavel.lottedutyfree.common.app.base.data.dto;

import java.io.Serializable;
import java.util.List;

import json.Expose;
import json.JsonKey;

/**
 * Numeric-looking values such as processedCnt are kept as strings.
 */
public class ResConditionalPopupYn implements Serializable {

	@Expose @JsonKey("popUpYn") public String popUpYn;
	@Expose @JsonKey("failCausCd") public String failCausCd;
	@Expose @JsonKey("failCausDesc") public String failCausDesc;	
	@Expose @JsonKey("langCd") public String langCd;	
	@Expose @JsonKey("cntryCd") public String cntryCd;
	@Expose @JsonKey("messageArgs") public List<String> messageArgs = null;
	@Expose @JsonKey("procRsltCd") public String procRsltCd;
	@Expose @JsonKey("procRsltMsg") public String procRsltMsg;
	@Expose @JsonKey("prdNoList") public List<String> prdNoList = null;
	@Expose @JsonKey("resultKey") public String resultKey;
	@Expose @JsonKey("processedCnt") public String processedCnt;

	/**
	 * Success means procRsltCd is exactly "0". A null or any other code counts as failure,
	 * whatever popUpYn holds.
	 */
	public boolean isSuccess(){
		return ("0".equals(procRsltCd));
	}
}
