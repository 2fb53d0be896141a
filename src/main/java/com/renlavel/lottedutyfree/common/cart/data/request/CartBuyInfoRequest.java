package com.renlavel.lottedutyfree.common.cart.data.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartBuyInfoRequest {

	@SerializedName("cartBuyListInfo")
	@Expose
	public List<CartInfoItem> cartInfoList = null;

	@SerializedName("qckPayKndCd")
	@Expose
	public String qckPayKndCd = "";

	@SerializedName("cartTpCd")
	@Expose
	public String cartTpCd = "";

	@SerializedName("dlvCntryCd")
	@Expose
	public String dlvCntryCd = "";

	/**
	 * Carries no SerializedName or Expose, unlike the fields mapped to JSON keys.
	 */
	public String payType = null;

}
