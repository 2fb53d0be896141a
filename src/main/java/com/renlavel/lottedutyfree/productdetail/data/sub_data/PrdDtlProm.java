package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Prom
 */
public class PrdDtlProm {

	/**
	 * There is no default, so this stays null until assigned. The same holds for prdIconInfo.
	 */
	@ExposedField
	@JsonFieldName("prdDtlDscntInfo")
	public PrdDtlDscntInfo prdDtlDscntInfo;

	@ExposedField
	@JsonFieldName("prdIconInfo")
	public PrdTpFlg prdIconInfo;


}
