package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 회원할인 정보
 * */
public class GrdDscntInfoList extends PrdDtlDscntInfo{

	/** 기본 GS포인트 금액 */
	@ExposedField
	@JsonFieldName("gsPntAmt")
	public BigDecimal gsPntAmt;
	
	/** 기본 GS포인트율 */
	@ExposedField
	@JsonFieldName("gsPntRt")
	public BigDecimal gsPntRt;
	
	/** OCB포인트금액 */
	@ExposedField
	@JsonFieldName("ocbPntAmt")
	public BigDecimal ocbPntAmt;
	
	/** OCB포인트율 */
	@ExposedField
	@JsonFieldName("ocbPntRt")
	public BigDecimal ocbPntRt;
	
	/** 추가GS포인트여부 */
	@ExposedField
	@JsonFieldName("addGsPntYn")
	public String addGsPntYn;
	
	/** 추가OCB포인트여부 */
	@ExposedField
	@JsonFieldName("addOcbPntYn")
	public String addOcbPntYn;
	
	/** 회원등급구분코드 */
	@ExposedField
	@JsonFieldName("dscntMbrGrdSctCd")
	public String dscntMbrGrdSctCd;
	
	/** 상품번호 */
	@ExposedField
	@JsonFieldName("prdNo")
	public String prdNo;
	
	/** 상품옵션번호 */
	@ExposedField
	@JsonFieldName("prdOptNo")
	public String prdOptNo;

}
