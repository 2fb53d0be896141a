package com.renlavel.lottedutyfree.common.cart.data.request;

import java.util.List;

import json.Expose;
import json.JsonKey;

public class CartBuyInfoRequest {

	@JsonKey("cartBuyListInfo")
	@Expose
	public List<CartInfoItem> cartInfoList = null;

	@JsonKey("qckPayKndCd")
	@Expose
	public String qckPayKndCd = "";

	@JsonKey("cartTpCd")
	@Expose
	public String cartTpCd = "";

	@JsonKey("dlvCntryCd")
	@Expose
	public String dlvCntryCd = "";

	/**
	 * Carries no JsonKey or Expose, unlike the fields mapped to JSON keys.
	 */
	public String payType = null;

}
