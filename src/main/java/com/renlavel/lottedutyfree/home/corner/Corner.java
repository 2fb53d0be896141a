/*
 * Gson model of one display corner: shop and template numbers, name, title exposure type, depth
 * and Y/N flags, all held as raw strings, plus its content templates.
 */
package com.renlavel.lottedutyfree.home.corner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Corner {

    @Expose
    @SerializedName("dispShopNo")
    public String shopNo;
    @SerializedName("dispConrTmplNo")
    @Expose
    public String templateNo;
    @SerializedName("expTrn")
    @Expose
    public String expTrn;
    /**
     * Like the other Yn fields, this keeps the raw JSON string rather than a boolean, so callers
     * compare text.
     */
    @SerializedName("lwstConrYn")
    @Expose
    public String lowestCornerYn;
    @SerializedName("dispTmplNo")
    @Expose
    public String dispTemplateNo;
    @SerializedName("dispConrNm")
    @Expose
    public String cornerName;
    @SerializedName("titExpTpCd")
    @Expose
    public String titleExposureType;
    @SerializedName("conrHideYn")
    @Expose
    public String cornerHideYn;
    @SerializedName("subrConrExstYn")
    @Expose
    public String subCornerExistYn;
    @SerializedName("clctvMgmtYn")
    @Expose
    public String collectiveMgmtYn;
    @SerializedName("conrDpth")
    @Expose
    public String cornerDepth;
    /**
     * Stays null, not empty, when the JSON lacks dispConrContInfoLst, so callers must null-check
     * it before iterating.
     */
    @SerializedName("dispConrContInfoLst")
    @Expose
    public List<CornerTemplate> contentList = null;

}
