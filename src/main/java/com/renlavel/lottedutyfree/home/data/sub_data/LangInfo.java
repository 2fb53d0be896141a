package com.renlavel.lottedutyfree.home.data.sub_data;

import java.io.Serializable;

import serialization.ExposedField;
import serialization.JsonFieldName;

/**
 * Serializable because HomeInfo.getLocaleBundle puts lists of it into a Bundle.
 */
public class LangInfo implements Serializable {
    @ExposedField
    @JsonFieldName("dispLangCd")
    public String dispLangCd;
    @ExposedField
    @JsonFieldName("langCd")
    public String langCd;
    @ExposedField
    @JsonFieldName("langNm")
    public String langNm;
}
