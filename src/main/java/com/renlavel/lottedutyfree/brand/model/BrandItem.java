/*
 * One brand entry that Gson reads from a "Rows" element: the display name, subtitle, video URL,
 * shop connection code and display shop number, all kept as raw strings.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 브랜드 데이터
 */
public class BrandItem {
    /**
     * 브랜드명
     */
    @Expose
    @SerializedName("BRND_NM")
    public String brandName;

    /**
     * 브랜드 부제
     */
    @Expose
    @SerializedName("BRND_SUB_NM")
    public String brandSubName;

    /**
     * 동영상 url
     */
    @Expose
    @SerializedName("MV_URL")
    public String videoUrl;

    @Expose
    @SerializedName("SHOP_CNCT_SCT_CD")
    public String shopConnectType;

    @Expose
    @SerializedName("DISP_SHOP_NO")
    public String shopNo;
}
