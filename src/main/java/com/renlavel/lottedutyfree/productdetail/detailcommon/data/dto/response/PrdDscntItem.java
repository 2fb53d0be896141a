/*
 * Holds one entry of a product's discount list. It carries the item name, the rate as a string,
 * discount amounts in global and dollar currency, the membership grade and event flags. Helpers
 * parse the rate and format the amounts for display.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.content.Context;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDscntItem {
	@Expose
	@SerializedName("dscntItemNm")
	public String dscntItemNm;

	@Expose
	@SerializedName("dscntRt")
	public String dscntRt;

	@Expose
	@SerializedName("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn;

	@Expose
	@SerializedName("glblDscntAmt")
	public BigDecimal glblDscntAmt;

	@Expose
	@SerializedName("srpDscntAmt")
	public BigDecimal srpDscntAmt;

	@Expose
	@SerializedName("mbrGrdNm")
	public String mbrGrdNm;

	@Expose
	@SerializedName("todySpprcYn")
	public String todySpprcYn; // 데일리최저가 여부

	@Expose
	@SerializedName("tmEvtYn")
	public String tmEvtYn; // 타임커머스 여부

	@Expose
	@SerializedName("evtEndDtime")
	public String evtEndDtime;

	@Expose
	public boolean isPcs;

	@Expose
	public String pcsDscntMsg;

	/**
	 * True when either the time-commerce flag or the daily-lowest-price flag is "Y", in any case.
	 */
	public boolean isBradaRo() {
		boolean isBradaRo = false;
		if ("Y".equalsIgnoreCase(tmEvtYn) || "Y".equalsIgnoreCase(todySpprcYn)) {
			isBradaRo = true;
		}
		return isBradaRo;
	}

	/**
	 * Parses the string rate with parseIntSafe, so "15" gives 15.
	 */
	public int getDscntRt() {
		return AppUtils.parseIntSafe(dscntRt);
	}

	/**
	 * The glblDscntAmt amount is formatted by formatCurrency with the given Context, and no prefix
	 * is added.
	 */
	public String getFormatGlblDscntAmt(Context context) {
		return String.format("%s", TextFormatUtils.formatCurrency(context, glblDscntAmt));
	}

	/**
	 * Puts a literal "$" in front of whatever formatAmount returns for srpDscntAmt.
	 */
	public String getFormatSrpDscntAmt() {
		return String.format("$%s", TextFormatUtils.formatAmount(srpDscntAmt));
	}
}
