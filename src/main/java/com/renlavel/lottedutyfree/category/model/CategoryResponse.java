/*
 * Top-level Gson result of the category request: an image URL, a CategoryInfo, the flat category
 * list and the display corner wrappers; each list stays null when its key is absent.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {


    @Expose
    @SerializedName("pImgUrl")
    public String imageUrl;

    @Expose
    @SerializedName("cateInfo")
    public CategoryInfo categoryInfo;

    @Expose
    @SerializedName("cateList")
    public List<CategoryItem2> categories = null;
    @Expose
    @SerializedName("dispConrInfoRsltList")
    public List<DisplayWrapper> displayResults = null;
}
