package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.util.PriceFormatter;

import java.io.Serializable;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Serializable so it can travel with review data.
 */
public class PrdasAnsInfoList implements Serializable {
    @ExposedField
    @JsonFieldName("ansItemNm")
    public String ansItemNm;
    @ExposedField
    @JsonFieldName("dispSurvItemNm")
    public String dispSurvItemNm;
    @ExposedField
    @JsonFieldName("expPrioRnk")
    public String expPrioRnk;
    @ExposedField
    @JsonFieldName("prdasAnsTmplSeq")
    public String prdasAnsTmplSeq;
    @ExposedField
    @JsonFieldName("prdasSurvTmplNo")
    public String prdasSurvTmplNo;
    @ExposedField
    @JsonFieldName("survItemNm")
    public String survItemNm;

    /**
     * Goes through PriceFormatter.emptyIfNull; reading the public field directly skips that and
     * may give null.
     */
    public String getAnsItemNm() {
        return PriceFormatter.emptyIfNull(ansItemNm);
    }

    /**
     * Same null handling as getAnsItemNm.
     */
    public String getDispSurvItemNm() {
        return PriceFormatter.emptyIfNull(dispSurvItemNm);
    }
}
