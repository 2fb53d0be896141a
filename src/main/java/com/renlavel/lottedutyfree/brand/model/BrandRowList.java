/*
 * One element of the Data array, holding a JSON "Rows" array of BrandItem objects.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandRowList {

    @Expose
    @SerializedName("Rows")
    public List<BrandItem> rows = null;

}
