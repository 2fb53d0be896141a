package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import gson.Expose;
import gson.SerializedName;

public class ExpDscntAplyPriceResponse {
    /**
     * The whole result sits under the key rslResDto.
     */
    @Expose
    @SerializedName("rslResDto")
    public RrslResData rslResDto;
}
