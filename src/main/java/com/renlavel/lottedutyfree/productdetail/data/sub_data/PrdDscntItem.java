/*
 * Describes one entry of a product's discount list as Gson fills it from JSON. Its helpers turn
 * the rate text into an int, test two event flags and format the two amounts for display.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.content.Context;

import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DscntProduct
 */

public class PrdDscntItem {

	@Expose
	@SerializedName("dscntItemNm")
	public String dscntItemNm ;

	@Expose
	@SerializedName("dscntRt")
	public String dscntRt ;

	@Expose
	@SerializedName("evtEndDtime")
	public String evtEndDtime ;

	@Expose
	@SerializedName("glblDscntAmt")
	public BigDecimal glblDscntAmt ;

	@Expose
	@SerializedName("mbrGrdNm")
	public String mbrGrdNm ;

	@Expose
	@SerializedName("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn ;

	@Expose
	@SerializedName("srpDscntAmt")
	public BigDecimal srpDscntAmt ;


	@Expose
	@SerializedName("tmEvtYn")
	public String tmEvtYn ;

	@Expose
	@SerializedName("todySpprcYn")
	public String todySpprcYn ;

	@Expose
	public boolean isPcs ;

	@Expose
	public String pcsDscntMsg;


	public int getDscntRt() {
		return StringUtils.toInt(dscntRt);
	}


	public boolean isBradaRo() {
		// True when either tmEvtYn or todySpprcYn is "Y" in any case; null fields count as no.
		return "Y".equalsIgnoreCase(tmEvtYn) || "Y".equalsIgnoreCase(todySpprcYn);
	}

	public String getFormatGlblDscntAmt(Context context) {
		return String.format("%s", TextFormatUtils.formatPrice(context,glblDscntAmt));
	}

	public String getFormatSrpDscntAmt() {
		// Puts a literal dollar sign before the amount formatted by formatAmount, while the global
		// amount above goes through formatPrice with a Context.
		return String.format("$%s", TextFormatUtils.formatAmount(srpDscntAmt));
	}




}
