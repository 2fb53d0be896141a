package com.renlavel.lottedutyfree.common.cart.data.request;

import java.util.List;

import json.Expose;
import json.JsonKey;

public class CartInfoRequest {

    /**
     * Same item type as CartBuyInfoRequest, but under the key "cartInfoList".
     */
    @JsonKey("cartInfoList")
    @Expose
    public List<CartInfoItem> cartInfoList = null;

	@Expose
	@JsonKey("cartTpCd")
	public String cartTpCd;

}
