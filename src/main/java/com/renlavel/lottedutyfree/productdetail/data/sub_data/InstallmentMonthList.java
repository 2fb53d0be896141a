package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 무이자할부 설정 개월 수 목록
 * */
public class InstallmentMonthList{

	/**
	 * The month count is held as text, so numeric use needs parsing first.
	 */
	@ExposedField
	@JsonFieldName("instMmCnt")
	public String instMmCnt;

	@ExposedField
	@JsonFieldName("instSctCd")
	public String instSctCd;

	@ExposedField
	@JsonFieldName("nintClmDscntNo")
	public String nintClmDscntNo;
}
