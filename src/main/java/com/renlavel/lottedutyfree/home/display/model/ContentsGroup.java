/*
 * Gson target for one entry of a VeldeDex contents list: six string codes plus a nested list of
 * ContentsItem records read from dispConrContImgInfoList.
 */
package com.renlavel.lottedutyfree.home.display.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentsGroup {

    @Expose
    @SerializedName("dvcCd")
    public String deviceCode;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("dispTmplNo")
    public String dispTemplateNo;

    @Expose
    @SerializedName("dispConrTmplNo")
    public String dispCornerTemplateNo;

    @Expose
    @SerializedName("conrTmplTgtNo")
    public String cornerTemplateTargetNo;

    @Expose
    @SerializedName("contsTpCd")
    public String contsTypeCode;

    /**
     * Left null, not empty, when the JSON omits the key, so iterating it needs a null check.
     */
    @Expose
    @SerializedName("dispConrContImgInfoList")
    public List<ContentsItem> contentsImageList = null;

    public List<ContentsItem> getContentsImageList() {
        return contentsImageList;
    }

}
