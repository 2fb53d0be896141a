/*
 * Gson-mapped list item that holds one string read from the JSON key "dscntRt".
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pcsDscntRtListItem {
    @Expose
    @SerializedName("dscntRt")
    public String dscntRt;
}
