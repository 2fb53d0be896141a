package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import java.util.List;

import gson.Expose;
import gson.SerializedName;

public class CartInfoRequest {
    @Expose
    @SerializedName("cartTpCd")
    public String cartTpCd;
    /**
     * Null by default, and Gson leaves null fields out unless serializeNulls is set.
     */
    @Expose
    @SerializedName("cartInfoList")
    public List<CartInfoItem> cartInfoList = null;
}
