/*
 * Gson model for a category's off-state icon; CategoryInfo.getOffImageUrl joins its imgPath then
 * imgSysFileNm.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffIconImage {
    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;
    @Expose
    @SerializedName("imgPath")
    public String imgPath;
}
