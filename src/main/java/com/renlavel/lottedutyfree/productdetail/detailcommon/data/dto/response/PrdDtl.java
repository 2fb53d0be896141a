/*
 * Pairs a ProcRslt processing result with the ProductDtl body, both filled by Gson from the
 * procRslt and productDtl keys.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtl {
	@Expose
	@SerializedName("procRslt")
	public ProcRslt procRslt;

	@Expose
	@SerializedName("productDtl")
	public ProductDtl productDtl;
}
