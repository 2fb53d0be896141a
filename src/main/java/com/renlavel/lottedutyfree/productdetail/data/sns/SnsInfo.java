package com.renlavel.lottedutyfree.productdetail.data.sns;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

/**
 * snsInfoList starts as null. Check it before iterating.
 */
public class SnsInfo{

	@JsonFieldName("imgUrl")
	@ExposedField
	public String imgUrl;

	@JsonFieldName("snsInfoList")
	@ExposedField
	public List<SnsInfoList> snsInfoList = null;

	@JsonFieldName("snsUrl")
	@ExposedField
	public String snsUrl;
}
