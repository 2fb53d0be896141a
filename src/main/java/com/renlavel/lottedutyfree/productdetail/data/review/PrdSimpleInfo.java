package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;

import java.io.Serializable;
import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Serializable, so it can be passed between components. prdImgList must then be null or a
 * serializable list of serializable PrdImg.
 */
public class PrdSimpleInfo implements Serializable {
    @ExposedField
    @JsonFieldName("brndNm")
    public String brndNm;
    @ExposedField
    @JsonFieldName("brndNmGlbl")
    public String brndNmGlbl;
    @ExposedField
    @JsonFieldName("prdNm")
    public String prdNm;
    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;
    @ExposedField
    @JsonFieldName("prdOptNo")
    public String prdOptNo;
    @ExposedField
    @JsonFieldName("prdOptYn")
    public String prdOptYn;
    @ExposedField
    @JsonFieldName("prdTpSctCd")
    public String prdTpSctCd;
    @ExposedField
    @JsonFieldName("prdImgList")
    public List<PrdImg> prdImgList = null;

    /**
     * Case-insensitive, so "y" also counts. Null or any other value gives false.
     */
    public boolean isPrdOptYn() {
        return "Y".equalsIgnoreCase(this.prdOptYn);
    }
}
