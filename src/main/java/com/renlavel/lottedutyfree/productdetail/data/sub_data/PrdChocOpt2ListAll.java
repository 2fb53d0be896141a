package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * Flat option row holding the product number, option number, option name and added input value.
 */
public class PrdChocOpt2ListAll {

    @ExposedField
    @JsonFieldName("addInptVal")
    public String addInptVal;

    @ExposedField
    @JsonFieldName("prdChocOptNm")
    public String prdChocOptNm;

    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;

    @ExposedField
    @JsonFieldName("prdOptNo")
    public String prdOptNo;
}
