package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.content.Context;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;

import p7.a_2;
import p7.c_2;

public class PrdDscntItem {
	@a_2
	@c_2("dscntItemNm")
	public String dscntItemNm;

	@a_2
	@c_2("dscntRt")
	public String dscntRt;

	@a_2
	@c_2("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn;

	@a_2
	@c_2("glblDscntAmt")
	public BigDecimal glblDscntAmt;

	@a_2
	@c_2("srpDscntAmt")
	public BigDecimal srpDscntAmt;

	@a_2
	@c_2("mbrGrdNm")
	public String mbrGrdNm;

	@a_2
	@c_2("todySpprcYn")
	public String todySpprcYn; // 데일리최저가 여부

	@a_2
	@c_2("tmEvtYn")
	public String tmEvtYn; // 타임커머스 여부

	@a_2
	@c_2("evtEndDtime")
	public String evtEndDtime;

	@a_2
	public boolean isPcs;

	@a_2
	public String pcsDscntMsg;

	/**
	 * A time sale is either tmEvtYn or todySpprcYn set to "Y". If both are null or not "Y", the
	 * result is false.
	 */
	public boolean isBradaRo() {
		boolean isBradaRo = false;
		if ("Y".equalsIgnoreCase(tmEvtYn) || "Y".equalsIgnoreCase(todySpprcYn)) {
			isBradaRo = true;
		}
		return isBradaRo;
	}

	/**
	 * dscntRt arrives as a string and is converted by AppUtils.parseIntSafe.
	 */
	public int getDscntRt() {
		return AppUtils.parseIntSafe(dscntRt);
	}

	/**
	 * The "%s" format passes the formatted currency through unchanged.
	 */
	public String getFormatGlblDscntAmt(Context context) {
		return String.format("%s", TextFormatUtils.formatCurrency(context, glblDscntAmt));
	}

	/**
	 * Prefixes a literal dollar sign to the formatted srpDscntAmt.
	 */
	public String getFormatSrpDscntAmt() {
		return String.format("$%s", TextFormatUtils.formatAmount(srpDscntAmt));
	}
}
