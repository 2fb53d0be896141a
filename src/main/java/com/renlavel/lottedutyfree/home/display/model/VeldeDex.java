/*
 * Gson target for one entry of DisplayInfo's dispConrInfoList: string fields describing the entry
 * and a nested ContentsGroup list.
 */
package com.renlavel.lottedutyfree.home.display.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VeldeDex {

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
    @SerializedName("titExpTpCd")
    public String titleExposureTypeCode;

    /**
     * The Yn fields, here and below, hold the raw JSON string; no boolean conversion happens, so
     * checks compare text.
     */
    @Expose
    @SerializedName("clctvMgmtYn")
    public String collectiveMgmtYn;

    @Expose
    @SerializedName("expTrn")
    public String exposureText;

    @Expose
    @SerializedName("conrDpth")
    public String cornerDepth;

    @Expose
    @SerializedName("conrHideYn")
    public String cornerHideYn;

    @Expose
    @SerializedName("subrConrExstYn")
    public String subCornerExistYn;

    @Expose
    @SerializedName("dispConrNm")
    public String dispCornerName;

    @Expose
    @SerializedName("lwstConrYn")
    public String lowestCornerYn;

    /**
     * Read from dispConrContInfoLst; null when that key is absent, so callers walking the tree
     * need a null check.
     */
    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<ContentsGroup> contentsInfoList = null;

}
