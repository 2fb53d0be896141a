package com.renlavel.lottedutyfree.productdetail.data.qna;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * One selectable entry per comCd. Every field is a raw string and none is normalised or checked
 * here.
 */
public class PrdInqTpList {
    @ExposedField
    @JsonFieldName("cdDesc")
    public String cdDesc;
    @ExposedField
    @JsonFieldName("comCd")
    public String comCd;
    @ExposedField
    @JsonFieldName("comCdTrns")
    public String comCdTrns;
    @ExposedField
    @JsonFieldName("comGrpCd")
    public String comGrpCd;
    @ExposedField
    @JsonFieldName("comGrpCdTrns")
    public String comGrpCdTrns;
    @ExposedField
    @JsonFieldName("dtlAplyStrtDtime")
    public String dtlAplyStrtDtime;
}
