package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * GPS Use Item
 */
public class GpsUseItem {
	/** 매장GPS사용자체크상세코드 */
	@ExposedField
	@JsonFieldName("resultGpsUseDtlCd")
	public String  resultGpsUseDtlCd = "";
	
	/** 매장GPS사용자체크브랜치코드 */
	@ExposedField
	@JsonFieldName("resultBrchCd")
	public String  resultBrchCd = "";
	
	/** 이용가능시간여부 */
	@ExposedField
	@JsonFieldName("avaTimeYn")
	public String  avaTimeYn = "";

	/** 이용가능시간 */
	@ExposedField
	@JsonFieldName("avaTime")
	public String  avaTime = "";
	
}
