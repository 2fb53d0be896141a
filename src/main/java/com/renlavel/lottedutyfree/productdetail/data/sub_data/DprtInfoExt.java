package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 매장정보
 * */
public class DprtInfoExt extends DepartInfo{

	/**
	 * Private, with no getter or setter declared in this class.
	 */
	@ExposedField
	@JsonFieldName("dprtPlcSctCd")
	private String  dprtPlcSctCd;

}
