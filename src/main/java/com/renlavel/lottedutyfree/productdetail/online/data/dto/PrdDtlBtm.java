/*
 * Gson-mapped holder of a description string, its content-type code and a Y/N image flag, read
 * through getters; only the description can be replaced after parsing.
 */
package com.renlavel.lottedutyfree.productdetail.online.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlBtm {
    /* 상품설명 */
    @Expose
    @SerializedName(value = "prdDesc")
    private String prdDesc;
    /* 상품설명내용유형코드 */
    @Expose
    @SerializedName(value = "prdDescContsTpCd")
    private String prdDescContsTpCd;
    /* 모바일상품상세이미지여부(Y/N) */
    @Expose
    @SerializedName(value = "mblPrddtlImgYn")
    private String mblPrddtlImgYn;

    public String getMblPrddtlImgYn() {
        return mblPrddtlImgYn;
    }

    public String getPrdDesc() {
        return prdDesc;
    }

    public String getPrdDescContsTpCd() {
        return prdDescContsTpCd;
    }

    /**
     * The other two fields have no setter, so only deserialization fills them.
     */
    public void setPrdDesc(String prdDesc) {
        this.prdDesc = prdDesc;
    }

}
