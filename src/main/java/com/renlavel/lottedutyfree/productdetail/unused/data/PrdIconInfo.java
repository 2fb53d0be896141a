/*
 * Gson-mapped record of eleven public strings, each read from the JSON key named in its
 * @SerializedName and left null when that key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* 제품 아이콘 정보
* */
public class PrdIconInfo {

    /**
     * Kept as raw text with no boolean conversion, so callers compare the strings themselves and
     * must allow for null.
     */
    @Expose
    @SerializedName("bestYn")
    public String bestYn;

    @Expose
    @SerializedName("bf3hrshpYn")
    public String bf3hrshpYn;

    @Expose
    @SerializedName("cpnYn")
    public String cpnYn;

    @Expose
    @SerializedName("dfsOnlyYn")
    public String dfsOnlyYn;

    @Expose
    @SerializedName("gwpPrdYn")
    public String gwpPrdYn;

    @Expose
    @SerializedName("hotSaleYn")
    public String hotSaleYn;

    @Expose
    @SerializedName("ltOnlyBrndYn")
    public String ltOnlyBrndYn;

    @Expose
    @SerializedName("mblSpprYn")
    public String mblSpprYn;

    @Expose
    @SerializedName("newprdYn")
    public String newprdYn;

    @Expose
    @SerializedName("saleYn")
    public String saleYn;

    @Expose
    @SerializedName("svmnYn")
    public String svmnYn;

}
