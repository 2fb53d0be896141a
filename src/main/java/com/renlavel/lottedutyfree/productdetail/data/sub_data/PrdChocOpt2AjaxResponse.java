package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

/**
 * Here prdChocOpt is a raw String, not a PrdChocOpt. The lists have no initializer and stay null
 * when their keys are absent.
 */
public class PrdChocOpt2AjaxResponse {

    @ExposedField
    @JsonFieldName("generalPrdYn")
    public String generalPrdYn;

    @ExposedField
    @JsonFieldName("prdChocOpt")
    public String prdChocOpt;

    @ExposedField
    @JsonFieldName("prdChocOpt1List")
    public List<PrdChocOptItem> prdChocOpt1List;

    @ExposedField
    @JsonFieldName("prdChocOpt2List")
    public List<PrdChocOptItem> prdChocOpt2List;

    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;

    @ExposedField
    @JsonFieldName("prdOptGrdCd")
    public String prdOptGrdCd;

    @ExposedField
    @JsonFieldName("prdOptItemCd")
    public String prdOptItemCd;

    @ExposedField
    @JsonFieldName("rwhsgNtcYn")
    public String rwhsgNtcYn;
}
