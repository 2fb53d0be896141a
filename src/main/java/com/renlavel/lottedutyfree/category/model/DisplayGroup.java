/*
 * Gson model of a named display group carrying its own content list and the shop number it belongs
 * to.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayGroup {
    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<ContentItem> contentList = null;

    @Expose
    @SerializedName("dispConrNm")
    public String displayName;

    @Expose
    @SerializedName("dispShopNo")
    public String shopNo;
}
