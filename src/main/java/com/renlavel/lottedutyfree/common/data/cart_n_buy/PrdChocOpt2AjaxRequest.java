/*
 * Gson request body for a product option choice, giving the option group and item codes, several
 * flags, an input value and a return URL.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdChocOpt2AjaxRequest {
    /**
     * An Integer here, whereas the other requests hold the product number as a String.
     */
    @Expose
    @SerializedName("prdNo")
    public Integer prdNo;

    @Expose
    @SerializedName("prdOptGrpCd")
    public String prdOptGrpCd;

    @Expose
    @SerializedName("prdOptItemCd")
    public String prdOptItemCd;

    @Expose
    @SerializedName("generalPrdYn")
    public String generalPrdYn;

    @Expose
    @SerializedName("addInptVal")
    public String addInptVal;

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @Expose
    @SerializedName("returnUrl")
    public String returnUrl;
}
