/*
 * Gson target for one entry of a full option list, holding four String values parsed under their
 * own JSON keys, each left null when absent.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 옵션리스트 전체응답
 */
public class PrdChocOpt2ListAll {

    @Expose
    @SerializedName("addInptVal")
    public String addInptVal;

    @Expose
    @SerializedName("prdChocOptNm")
    public String prdChocOptNm;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
}
