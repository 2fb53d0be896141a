package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 회원할인 정보
 * */
public class GrdDscntInfoList extends PrdDtlDscntInfo{

	/** 기본 GS포인트 금액 */
	@Expose
	@SerializedName("gsPntAmt")
	public BigDecimal gsPntAmt;
	
	/** 기본 GS포인트율 */
	@Expose
	@SerializedName("gsPntRt")
	public BigDecimal gsPntRt;
	
	/** OCB포인트금액 */
	@Expose
	@SerializedName("ocbPntAmt")
	public BigDecimal ocbPntAmt;
	
	/** OCB포인트율 */
	@Expose
	@SerializedName("ocbPntRt")
	public BigDecimal ocbPntRt;
	
	/** 추가GS포인트여부 */
	@Expose
	@SerializedName("addGsPntYn")
	public String addGsPntYn;
	
	/** 추가OCB포인트여부 */
	@Expose
	@SerializedName("addOcbPntYn")
	public String addOcbPntYn;
	
	/** 회원등급구분코드 */
	@Expose
	@SerializedName("dscntMbrGrdSctCd")
	public String dscntMbrGrdSctCd;
	
	/** 상품번호 */
	@Expose
	@SerializedName("prdNo")
	public String prdNo;
	
	/** 상품옵션번호 */
	@Expose
	@SerializedName("prdOptNo")
	public String prdOptNo;

}
