/*
 * Gson model of an image given as a directory path and a system file name; BrandInfo holds one.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryImage {
    @Expose
    @SerializedName("imgSysFileNm")
    public String systemFileName;

    @Expose
    @SerializedName("imgPath")
    public String imagePath;
}
