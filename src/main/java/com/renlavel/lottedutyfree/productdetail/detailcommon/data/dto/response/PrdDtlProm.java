/*
 * Groups a product's promotion data: the PrdTpFlg icon flags and the PrdDtlDscntInfo discount
 * breakdown, filled by Gson from matching JSON keys.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlProm {
	@Expose
	@SerializedName("prdIconInfo")
	public PrdTpFlg prdIconInfo;

	@Expose
	@SerializedName("prdDtlDscntInfo")
	public PrdDtlDscntInfo prdDtlDscntInfo;
}
