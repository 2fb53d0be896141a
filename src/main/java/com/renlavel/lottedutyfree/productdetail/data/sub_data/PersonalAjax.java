package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import display.DispConrInfoRslt;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

public class PersonalAjax{

    /**
     * This field has no initializer, so it stays null if the response omits the key.
     */
    @ExposedField
    @JsonFieldName("dispConrInfoRsltList")
    public List<DispConrInfoRslt> dispConrInfoRsltList;
}
