/*
 * Wraps one HTML string that Gson fills from the htmlCont JSON key.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcsUseGdnc {
    @Expose
    @SerializedName("htmlCont")
    public String htmlCont;
}
