/*
 * One entry of an installment month list: three Strings decoded by Gson. InstallmentSection holds
 * a list of these under "installmentMonthList".
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 무이자할부 설정 개월 수 목록
 * */
public class InstallmentMonthList{

	@Expose
	@SerializedName("instMmCnt")
	public String instMmCnt;

	@Expose
	@SerializedName("instSctCd")
	public String instSctCd;

	@Expose
	@SerializedName("nintClmDscntNo")
	public String nintClmDscntNo;
}
