package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 관심상품Size,여부
 * */
public class IntrstYn {

	/** 관심여부 */
	@Expose
	@SerializedName("intrstYn")
	public String intrstYn;

	/** 관심 수 */
	@Expose
	@SerializedName("intrstCnt")
	public int intrstCnt;

}
