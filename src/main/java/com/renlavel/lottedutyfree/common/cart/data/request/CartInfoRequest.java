/*
 * Gson request body that pairs a list of CartInfoItem lines with a cart type code.
 */
package com.renlavel.lottedutyfree.common.cart.data.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartInfoRequest {

    /**
     * Left null until set; Gson leaves out null fields by default.
     */
    @SerializedName("cartInfoList")
    @Expose
    public List<CartInfoItem> cartInfoList = null;

	@Expose
	@SerializedName("cartTpCd")
	public String cartTpCd;

}
