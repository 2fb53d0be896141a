/*
 * Gson model for one contents group: a contsTpCd type code plus a brand list and an image contents
 * list, each null when its key is absent.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentsGroup {
    @Expose
    @SerializedName("contsTpCd")
    public String contsTpCd;
    @Expose
    @SerializedName("dispConrContBrndInfoList")
    public List<BrandInfo> dispConrContBrndInfoList = null;
    @Expose
    @SerializedName("dispConrContImgInfoList")
    public List<ContentsInfo> dispConrContImgInfoList = null;
}
