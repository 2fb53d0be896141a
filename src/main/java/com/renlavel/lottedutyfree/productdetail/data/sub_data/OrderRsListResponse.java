package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.JsonFieldName;

/**
 * Minimal result wrapper that carries only the failure cause and the result code.
 */
public class OrderRsListResponse {

	@JsonFieldName("failCausCd")
	public String failCausCd;

	@JsonFieldName("failCausDesc")
	public String failCausDesc;

	@JsonFieldName("procRsltCd")
	public String procRsltCd;
}
