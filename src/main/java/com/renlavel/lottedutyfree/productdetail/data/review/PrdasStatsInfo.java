package com.renlavel.lottedutyfree.productdetail.data.review;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Each count bucket is its own primitive field, defaulting to 0. totCnt arrives separately and is
 * not summed from the buckets here. Adding a bucket means adding a field with its own JSON key.
 */
public class PrdasStatsInfo {
    @ExposedField
    @JsonFieldName("ageGrpSts00")
    public int ageGrpSts00;
    @ExposedField
    @JsonFieldName("ageGrpSts01")
    public int ageGrpSts01;
    @ExposedField
    @JsonFieldName("ageGrpSts02")
    public int ageGrpSts02;
    @ExposedField
    @JsonFieldName("ageGrpSts03")
    public int ageGrpSts03;
    @ExposedField
    @JsonFieldName("ageGrpSts04")
    public int ageGrpSts04;
    /**
     * A float here, while ResPrdas and ReviewHeaderResponse carry scores as strings.
     */
    @ExposedField
    @JsonFieldName("avgScr")
    public float avgScr;
    @ExposedField
    @JsonFieldName("genSctSts01")
    public int genSctSts01;
    @ExposedField
    @JsonFieldName("genSctSts02")
    public int genSctSts02;
    @ExposedField
    @JsonFieldName("prdasScrSts01")
    public int prdasScrSts01;
    @ExposedField
    @JsonFieldName("prdasScrSts02")
    public int prdasScrSts02;
    @ExposedField
    @JsonFieldName("prdasScrSts03")
    public int prdasScrSts03;
    @ExposedField
    @JsonFieldName("prdasScrSts04")
    public int prdasScrSts04;
    @ExposedField
    @JsonFieldName("prdasScrSts05")
    public int prdasScrSts05;
    @ExposedField
    @JsonFieldName("totCnt")
    public int totCnt;
}
