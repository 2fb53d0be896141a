/*
 * Wraps a single HTML string that Gson reads from the htmlCont key.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdInfoUseGdnc {

    @SerializedName("htmlCont")
    @Expose
    public String htmlCont;

}
