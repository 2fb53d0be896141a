package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import java.io.Serializable;

import json.Expose;
import json.JsonKey;

/**
 * Wrapper for one HTML guidance fragment. PrdDtlPromInfo holds several, one per numbered key.
 */
public class PrdInfoUseGdnc implements Serializable {
    @Expose
    @JsonKey("htmlCont")
    public String htmlCont;
}
