/*
 * Gson-mapped holder for a brand image, split into a directory path and a system file name.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndImg {
    @SerializedName("imgPath")
    @Expose
    public String imgPath;

    @SerializedName("imgSysFileNm")
    @Expose
    public String imgSysFileNm;
}
