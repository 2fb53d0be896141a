/*
 * Gson-mapped response holding only a result code and a failure cause code and description, as
 * public fields.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.SerializedName;

public class OrderRsListResponse {

	@SerializedName("failCausCd")
	public String failCausCd;

	@SerializedName("failCausDesc")
	public String failCausDesc;

	@SerializedName("procRsltCd")
	public String procRsltCd;
}
