/*
 * Gson-mapped holder of string codes, product numbers, a sort type and a nested shared PagingInfo,
 * used as ReviewResponse's schPrdasInfo field. Any key absent from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchPrdasInfo{

	@SerializedName("langCd")
	@Expose
	public String langCd;

	@SerializedName("dvcCd")
	@Expose
	public String dvcCd;

	@SerializedName("cntryCd")
	@Expose
	public String cntryCd;

	@SerializedName("prdNo")
	@Expose
	public String prdNo;

	@SerializedName("erpPrdNo")
	@Expose
	public String erpPrdNo;

	@SerializedName("prdTpSctCd")
	@Expose
	public String prdTpSctCd;

	@SerializedName("prdasSctCd")
	@Expose
	public String prdasSctCd;

	@SerializedName("sortSeqTp")
	@Expose
	public String sortSeqTp;

	@SerializedName("pagingInfo")
	@Expose
	public PagingInfo pagingInfo;
}
