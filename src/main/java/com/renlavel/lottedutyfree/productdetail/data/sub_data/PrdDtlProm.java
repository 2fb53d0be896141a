/*
 * Pairs the discount information and icon data that Gson reads from one promotion object; each
 * field is null when its key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Prom
 */
public class PrdDtlProm {

	@Expose
	@SerializedName("prdDtlDscntInfo")
	public PrdDtlDscntInfo prdDtlDscntInfo;

	@Expose
	@SerializedName("prdIconInfo")
	public PrdTpFlg prdIconInfo;


}
