/*
 * Holds the brand display-shop object nested in a product record, filled by Gson from the keys
 * named in each @SerializedName.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class BrndDispShopInfo {
    @Expose
    @SerializedName("shopCnctSctCd")
    public String shopCnctSctCd;

    /**
     * These are four distinct int codes, 0 to 3, and no code in this class assigns or compares
     * them.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TMPL = 1;
    public static final int TYPE_NONE = 2;
    public static final int TYPE_URL = 3;

    public String mvUrl;
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;
    @Expose
    @SerializedName("brndNo")
    public String brndNo;
    @Expose
    @SerializedName("dispShopNm")
    public String dispShopNm;
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
}
