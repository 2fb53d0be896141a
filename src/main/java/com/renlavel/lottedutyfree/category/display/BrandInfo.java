/*
 * Gson model for one brand entry in a contents group, holding its name text and its image file
 * reference.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandInfo {
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
    @Expose
    @SerializedName("brndImg")
    public ImageFile brndImg;
}
