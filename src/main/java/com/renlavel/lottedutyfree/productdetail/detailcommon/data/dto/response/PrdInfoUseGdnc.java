/*
 * Carries a single HTML content string from JSON, which PrdDtlPromInfo stores under several
 * numbered guidance keys.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdInfoUseGdnc implements Serializable {
    @Expose
    @SerializedName("htmlCont")
    public String htmlCont;
}
