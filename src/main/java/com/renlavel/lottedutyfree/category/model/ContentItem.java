/*
 * Gson model of one content entry: a content type code plus a brand list and an image list, each
 * null when absent from the JSON.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentItem {

    @Expose
    @SerializedName("contsTpCd")
    public String contentType;

    @Expose
    @SerializedName("dispConrContBrndInfoList")
    public List<BrandInfo> brandList = null;
    @Expose
    @SerializedName("dispConrContImgInfoList")
    public List<ContentImage> imageList = null;
}
