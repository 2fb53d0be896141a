/*
 * Gson-mapped top-level wrapper whose one field holds the DispConrInfo parsed from the response.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrInfoRslt {
    @SerializedName("dispConrInfo")
    @Expose
    public DispConrInfo dispConrInfo;
}
