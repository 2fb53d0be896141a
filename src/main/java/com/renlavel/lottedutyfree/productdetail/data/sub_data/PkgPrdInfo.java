package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * One packaged product, given by its number, its option structure and an option number.
 */
public class PkgPrdInfo {

    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;

    @ExposedField
    @JsonFieldName("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @ExposedField
    @JsonFieldName("prdOptNo")
    public String prdOptNo;

    @ExposedField
    @JsonFieldName("rwhsgNtcYn")
    public String rwhsgNtcYn;
}
