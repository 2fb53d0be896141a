package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

/**
 * Option list together with its processing result. Both stay null when their keys are absent.
 */
public class PrdChocOpt2ListResponse {

    @ExposedField
    @JsonFieldName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList;

    @ExposedField
    @JsonFieldName("procRslt")
    public ProcRslt procRslt;
}
