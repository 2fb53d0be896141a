/*
 * Gson model for a whole category response: display corner results, a pImgUrl string, corner
 * numbers in cateInfo, and the category list.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @Expose
    @SerializedName("dispConrInfoRsltList")
    public List<DisplayResponse> dispConrInfoRsltList = null;
    @Expose
    @SerializedName("pImgUrl")
    public String pImgUrl;

    @Expose
    @SerializedName("cateInfo")
    public DisplayConrNos cateInfo;

    /**
     * Stays null, not empty, when the response has no cateList key.
     */
    @Expose
    @SerializedName("cateList")
    public List<CategoryInfo> cateList = null;
}
