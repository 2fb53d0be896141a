package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 관심상품Size,여부
 * */
public class IntrstYn {

	/** 관심여부 */
	@ExposedField
	@JsonFieldName("intrstYn")
	public String intrstYn;

	/** 관심 수 */
	@ExposedField
	@JsonFieldName("intrstCnt")
	public int intrstCnt;

}
