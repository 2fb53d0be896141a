/*
 * Gson wrapper whose one field, rslResDto, holds the discounted price result.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpDscntAplyPriceResponse {
    @Expose
    @SerializedName("rslResDto")
    public RrslResData rslResDto;
}
