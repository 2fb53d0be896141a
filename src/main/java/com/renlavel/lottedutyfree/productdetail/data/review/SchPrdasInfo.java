package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;

import json.ExposedField;
import json.JsonFieldName;

/**
 * Review query conditions as bound from JSON. Every field is a string except pagingInfo, and any
 * unassigned field stays null.
 */
public class SchPrdasInfo{

	@JsonFieldName("langCd")
	@ExposedField
	public String langCd;

	@JsonFieldName("dvcCd")
	@ExposedField
	public String dvcCd;

	@JsonFieldName("cntryCd")
	@ExposedField
	public String cntryCd;

	@JsonFieldName("prdNo")
	@ExposedField
	public String prdNo;

	@JsonFieldName("erpPrdNo")
	@ExposedField
	public String erpPrdNo;

	@JsonFieldName("prdTpSctCd")
	@ExposedField
	public String prdTpSctCd;

	@JsonFieldName("prdasSctCd")
	@ExposedField
	public String prdasSctCd;

	@JsonFieldName("sortSeqTp")
	@ExposedField
	public String sortSeqTp;

	@JsonFieldName("pagingInfo")
	@ExposedField
	public PagingInfo pagingInfo;
}
