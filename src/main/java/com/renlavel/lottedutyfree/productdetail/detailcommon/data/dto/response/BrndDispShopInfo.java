/*
 * Gson-mapped record of six string fields, from brndNo to shopCnctSctCd, plus TYPE_ integer
 * constants from 0 to 3 and an unannotated mvUrl field.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndDispShopInfo {

    public static final int TYPE_UNKNOWN =  0;
    public static final int TYPE_TMPL    =  1;
    public static final int TYPE_NONE    =  2;
    public static final int TYPE_URL     =  3;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("dispYn")
    public String dispYn;

    @Expose
    @SerializedName("dispShopNm")
    public String dispShopNm;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;

    @Expose
    @SerializedName("shopCnctSctCd")
    public String shopCnctSctCd;

    /**
     * mvUrl has no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation neither reads
     * nor writes it.
     */
    public String mvUrl;
}
