/*
 * Gson request body that pairs a list of cart items with cart type, quick-pay and delivery country
 * codes.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartBuyInfoRequest {
    /**
     * The JSON key cartBuyListInfo differs from the field name.
     */
    @Expose
    @SerializedName("cartBuyListInfo")
    public List<CartInfoItem> cartInfoList = null;

    @Expose
    @SerializedName("qckPayKndCd")
    public String qckPayKndCd ="";

    @Expose
    @SerializedName("cartTpCd")
    public String cartTpCd = "";

    @Expose
    @SerializedName("dlvCntryCd")
    public String dlvCntryCd = "";

    public String payType = null;
}
