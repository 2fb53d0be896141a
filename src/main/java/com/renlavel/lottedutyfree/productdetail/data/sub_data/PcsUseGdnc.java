/*
 * Holds one HTML string read from the htmlCont key. Nothing here parses or escapes it.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 패키지 상품구매시 안내 문구
 */
public class PcsUseGdnc {

    @Expose
    @SerializedName("htmlCont")
    public String htmlCont;
}
