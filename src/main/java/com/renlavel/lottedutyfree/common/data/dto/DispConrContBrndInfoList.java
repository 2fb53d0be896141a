/*
 * One brand entry in display content: names, a nested BrndImg whose getImageUrl builds the picture
 * URL, contsCnctUrl and dispShopNo.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DispConrContBrndInfoList {
    @Expose
    @SerializedName("brndNm")
    public String brndNm;

    @Expose
    @SerializedName("brndImg")
    public BrndImg brndImg;

    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;

    @Expose
    @SerializedName("contsCnctUrl")
    public String contsCnctUrl;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @SerializedName("shopCnctSctCd")
    public String shopCnctSctCd;
}
