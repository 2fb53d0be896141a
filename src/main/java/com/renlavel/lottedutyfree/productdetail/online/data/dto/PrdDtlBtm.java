package com.renlavel.lottedutyfree.productdetail.online.data.dto;

import json.Expose;
import json.JsonKey;

/**
 * All fields are read-only except prdDesc, which callers may replace after parsing.
 */
public class PrdDtlBtm {
    /* 상품설명 */
    @Expose
    @JsonKey(value = "prdDesc")
    private String prdDesc;
    /* 상품설명내용유형코드 */
    @Expose
    @JsonKey(value = "prdDescContsTpCd")
    private String prdDescContsTpCd;
    /* 모바일상품상세이미지여부(Y/N) */
    @Expose
    @JsonKey(value = "mblPrddtlImgYn")
    private String mblPrddtlImgYn;

    /**
     * The raw Y/N value is returned, and it is null if the key never arrived.
     */
    public String getMblPrddtlImgYn() {
        return mblPrddtlImgYn;
    }

    public String getPrdDesc() {
        return prdDesc;
    }

    public String getPrdDescContsTpCd() {
        return prdDescContsTpCd;
    }

    public void setPrdDesc(String prdDesc) {
        this.prdDesc = prdDesc;
    }

}
