/*
 * Gson-mapped brand entry of six string fields, each with a getter and setter, reached through the
 * bestBrndInfoList of ChinaBestPrdGroupInfo; absent keys leave fields null.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BestBrndInfo {
    /**
     * Numeric type codes 0 to 3; every field in this class stays a string, and no method here
     * converts shopTpCd, shopCnctSctCd or mvUrl into one of these values, so comparing against
     * them needs a conversion outside this class.
     */
    public static final int TYPE_NONE=2;
    public static final int TYPE_TMPL=1;
    public static final int TYPE_UNKNOWN=0;
    public static final int TYPE_URL=3;
    @Expose
    @SerializedName("brndNm")
    private String brndNm;
    @Expose
    @SerializedName("brndNo")
    private String brndNo;
    @Expose
    @SerializedName("dispShopNo")
    private String dispShopNo;
    @Expose
    @SerializedName("mvUrl")
    private String mvUrl;
    @Expose
    @SerializedName("shopCnctSctCd")
    private String shopCnctSctCd;
    @Expose
    @SerializedName("shopTpCd")
    private String shopTpCd;

    public String getBrndNm() {
        return brndNm;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }

    public String getMvUrl() {
        return mvUrl;
    }

    public String getShopCnctSctCd() {
        return shopCnctSctCd;
    }

    public String getShopTpCd() {
        return shopTpCd;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public void setMvUrl(String mvUrl) {
        this.mvUrl = mvUrl;
    }

    public void setShopCnctSctCd(String shopCnctSctCd) {
        this.shopCnctSctCd = shopCnctSctCd;
    }

    public void setShopTpCd(String shopTpCd) {
        this.shopTpCd = shopTpCd;
    }
}
