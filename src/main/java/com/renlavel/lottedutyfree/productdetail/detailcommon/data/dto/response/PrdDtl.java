package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import p7.a_2;
import p7.c_2;

/**
 * Pairs the processing result with the product detail. Each field is null when its key is absent.
 */
public class PrdDtl {
	@a_2
	@c_2("procRslt")
	public ProcRslt procRslt;

	@a_2
	@c_2("productDtl")
	public ProductDtl productDtl;
}
