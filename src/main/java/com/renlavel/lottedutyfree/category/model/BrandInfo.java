/*
 * Gson model of one brand entry: its global name and an image record.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandInfo {
    @Expose
    @SerializedName("brndNmGlbl")
    public String brandNameGlobal;

    @Expose
    @SerializedName("brndImg")
    public CategoryImage brandImage;


}
