package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;

import p7.a_2;
import p7.c_2;

/**
 * Groups the product icon flags with the discount info. Either field is null when its key is
 * absent.
 */
public class PrdDtlProm {
	@a_2
	@c_2("prdIconInfo")
	public PrdTpFlg prdIconInfo;

	@a_2
	@c_2("prdDtlDscntInfo")
	public PrdDtlDscntInfo prdDtlDscntInfo;
}
