package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 패키지 상품구매시 안내 문구
 */
public class PcsUseGdnc {

    /**
     * Holds HTML markup, so it needs HTML rendering rather than plain text display.
     */
    @ExposedField
    @JsonFieldName("htmlCont")
    public String htmlCont;
}
