/*
 * Holds a product's icon flags as Gson maps them from JSON, each a String ending in Yn; nothing
 * here parses or checks the values, so callers compare the text themselves.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdIconInfo {

    /**
     * Every field stays null when its key is missing, so a comparison should put the constant
     * first or check for null.
     */
    @SerializedName("bestYn")
    @Expose
    public String bestYn;

    @SerializedName("bf3hrshpYn")
    @Expose
    public String bf3hrshpYn;

    @SerializedName("cpnYn")
    @Expose
    public String cpnYn;

    @SerializedName("dfsOnlyYn")
    @Expose
    public String dfsOnlyYn;

    @SerializedName("gwpPrdYn")
    @Expose
    public String gwpPrdYn;

    @SerializedName("hotSaleYn")
    @Expose
    public String hotSaleYn;

    @SerializedName("ltOnlyBrndYn")
    @Expose
    public String ltOnlyBrndYn;

    @SerializedName("mblSpprYn")
    @Expose
    public String mblSpprYn;

    @SerializedName("newprdYn")
    @Expose
    public String newprdYn;

    @SerializedName("saleYn")
    @Expose
    public String saleYn;

    @SerializedName("svmnYn")
    @Expose
    public String svmnYn;

}
