package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.content.Context;

import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.StringUtils;

import java.math.BigDecimal;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * DscntProduct
 */

public class PrdDscntItem {

	@ExposedField
	@JsonFieldName("dscntItemNm")
	public String dscntItemNm ;

	@ExposedField
	@JsonFieldName("dscntRt")
	public String dscntRt ;

	@ExposedField
	@JsonFieldName("evtEndDtime")
	public String evtEndDtime ;

	@ExposedField
	@JsonFieldName("glblDscntAmt")
	public BigDecimal glblDscntAmt ;

	@ExposedField
	@JsonFieldName("mbrGrdNm")
	public String mbrGrdNm ;

	@ExposedField
	@JsonFieldName("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn ;

	@ExposedField
	@JsonFieldName("srpDscntAmt")
	public BigDecimal srpDscntAmt ;


	@ExposedField
	@JsonFieldName("tmEvtYn")
	public String tmEvtYn ;

	@ExposedField
	@JsonFieldName("todySpprcYn")
	public String todySpprcYn ;

	@ExposedField
	public boolean isPcs ;

	@ExposedField
	public String pcsDscntMsg;


	public int getDscntRt() {
		return StringUtils.toInt(dscntRt);
	}


	/**
	 * Either flag set to "Y" in any case counts as a time sale. Null flags read as false.
	 */
	public boolean isBradaRo() {
		return "Y".equalsIgnoreCase(tmEvtYn) || "Y".equalsIgnoreCase(todySpprcYn);
	}

	/**
	 * The global amount is formatted with the Context and gets no currency prefix.
	 */
	public String getFormatGlblDscntAmt(Context context) {
		return String.format("%s", PriceFormatter.formatPrice(context,glblDscntAmt));
	}

	public String getFormatSrpDscntAmt() {
		// The srp amount always gets a literal "$" in front of the formatted value.
		return String.format("$%s", PriceFormatter.formatPrice(srpDscntAmt));
	}




}
