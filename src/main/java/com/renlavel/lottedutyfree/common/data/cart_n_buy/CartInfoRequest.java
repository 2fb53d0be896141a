/*
 * Gson request body pairing a cart type code with a list of cart items.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartInfoRequest {
    @Expose
    @SerializedName("cartTpCd")
    public String cartTpCd;
    @Expose
    @SerializedName("cartInfoList")
    public List<CartInfoItem> cartInfoList = null;
}
