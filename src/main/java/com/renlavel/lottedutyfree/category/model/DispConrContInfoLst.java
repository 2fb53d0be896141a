/*
 * Gson-mapped content block tagged by contsTpCd, carrying a list of brand entries and a list of
 * image entries.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispConrContInfoLst {
    @SerializedName("contsTpCd")
    @Expose
    public String contsTpCd;

    /**
     * Stays null rather than empty when the JSON omits this key, because Gson leaves the
     * initializer value in place.
     */
    @SerializedName("dispConrContBrndInfoList")
    @Expose
    public List<DispConrContBrndInfoList> dispConrContBrndInfoList = null;

    @SerializedName("dispConrContImgInfoList")
    @Expose
    public List<DispConrContImgInfo> dispConrContImgInfoList = null;
}
