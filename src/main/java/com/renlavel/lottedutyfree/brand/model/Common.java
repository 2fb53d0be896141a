/*
 * Gson model for the TotalCount value, which stays 0 when the key is absent.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Common {

    @SerializedName("TotalCount")
    @Expose
    public int totalCount;

}
