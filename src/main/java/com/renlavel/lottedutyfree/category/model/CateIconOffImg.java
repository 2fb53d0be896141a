/*
 * Gson-mapped off-state category icon; Category.getOffImageUrl joins its path and file name with
 * no separator.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CateIconOffImg {
    @SerializedName("imgPath")
    @Expose
    public String imgPath;

    @SerializedName("imgSysFileNm")
    @Expose
    public String imgSysFileNm;
}
