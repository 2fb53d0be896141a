package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 공통 코드
 */
public class CommonCode2 {
    /**
     * 코드
     */
    @Expose
    @SerializedName("comCd")
    public String code;

    /**
     * 변환된 코드
     */
    @Expose
    @SerializedName("comCdTrns")
    public String translatedCode;
}
