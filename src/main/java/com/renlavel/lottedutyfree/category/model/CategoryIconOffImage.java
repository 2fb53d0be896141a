/*
 * Gson model of an image given as a directory path and a system file name; getOffImageUrl joins
 * them.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryIconOffImage {
    @Expose
    @SerializedName("imgSysFileNm")
    public String systemFileName;

    @Expose
    @SerializedName("imgPath")
    public String imagePath;
}
