package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GPS Use Item
 */
public class GpsUseItem {
	/** 매장GPS사용자체크상세코드 */
	@Expose
	@SerializedName("resultGpsUseDtlCd")
	public String  resultGpsUseDtlCd = "";
	
	/** 매장GPS사용자체크브랜치코드 */
	@Expose
	@SerializedName("resultBrchCd")
	public String  resultBrchCd = "";
	
	/** 이용가능시간여부 */
	@Expose
	@SerializedName("avaTimeYn")
	public String  avaTimeYn = "";

	/** 이용가능시간 */
	@Expose
	@SerializedName("avaTime")
	public String  avaTime = "";
	
}
