/*
 * Gson model of a brand display shop. Five fields carry @Expose and a JSON key, while mvUrl and
 * the TYPE_ constants have neither.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndDispShopInfo {
    /**
     * The constants hold the distinct values 0 through 3, and no field in this class stores them.
     */
    public static final int TYPE_UNKNOWN = 0x00;
    public static final int TYPE_TMPL = 0x01;
    public static final int TYPE_NONE = 0x02;
    public static final int TYPE_URL = 0x03;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("dispShopNm")
    public String dispShopNm;

    /**
     * 화면 오픈 구분코드
     */
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;

    /**
     * 매장 연계 구분 코드
     */
    @Expose
    @SerializedName("shopCnctSctCd")
    public String shopCnctSctCd;

    public String mvUrl;

}
