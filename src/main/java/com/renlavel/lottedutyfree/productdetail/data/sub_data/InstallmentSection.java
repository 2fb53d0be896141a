/*
 * A Gson-decoded section with four String fields and a nested list of InstallmentMonthList
 * entries.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 무이자할부 카드사 정보 목록
 * */
public class InstallmentSection {

	@Expose
	@SerializedName("nintClmDscntNo")
	public String nintClmDscntNo;    /**무이자할인번호*/

	@Expose
	@SerializedName("instSctCd")
	public String instSctCd;       /**할부구분코드*/

	@Expose
	@SerializedName("instSctCdNm")
	public String instSctCdNm;      /**할부구분코드명*/

	/**
	 * Kept as a String, so code that compares it with a price has to parse it first.
	 */
	@Expose
	@SerializedName("minBuyAmt")
	public String minBuyAmt;     /**최소구매금액*/

	/**
	 * Starts as null and stays null when the key is missing, so an absent list shows up as null,
	 * not as an empty list.
	 */
	@Expose
	@SerializedName("installmentMonthList")
	public List<InstallmentMonthList> installmentMonthList = null; /** 무이자할부 설정 개월 수 목록 */
}
