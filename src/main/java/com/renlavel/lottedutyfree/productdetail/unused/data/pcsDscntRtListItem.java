/*
 * Holds one discount rate as text, read by Gson from the JSON key dscntRt.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pcsDscntRtListItem {

    @Expose
    @SerializedName("dscntRt")
    public String dscntRt;
}
