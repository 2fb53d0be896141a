/*
 * Gson target for one content entry: image path and file names, link URL, display start and end
 * times, colour and text fields, all kept as raw strings from the JSON.
 */
package com.renlavel.lottedutyfree.home.display.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentsItem {

    @Expose
    @SerializedName("contsImgFilePathNm")
    public String contsImageFilePath;

    @Expose
    @SerializedName("contsImgSysFileNm")
    public String contsImageSysFileName;

    @Expose
    @SerializedName("contsImgFileNm")
    public String contsImageFileName;

    @Expose
    @SerializedName("scrnOpenTpCd")
    public String screenOpenTypeCode;

    @Expose
    @SerializedName("contsTgtNo")
    public String contsTargetNo;

    @Expose
    @SerializedName("contsDesc")
    public String contsDesc;

    /**
     * Display start and end times stay unparsed strings; comparing or scheduling with them needs
     * parsing first, since Gson does no date conversion for String fields.
     */
    @Expose
    @SerializedName("dispStrtDtime")
    public String dispStartDateTime;

    @Expose
    @SerializedName("dispEndDtime")
    public String dispEndDateTime;

    @Expose
    @SerializedName("contsNm")
    public String contsName;

    @Expose
    @SerializedName("contsLnkUrl")
    public String contsLinkUrl;

    @Expose
    @SerializedName("contsRgbClorCd")
    public String contsBgColor;

    @Expose
    @SerializedName("expTrn")
    public String exposureText;

    @Expose
    @SerializedName("contsAsstNm")
    public String contsAssetName;


    /**
     * Getters return the stored field as is, including null when the key was missing; only five of
     * the fields have one.
     */
    public String getContsImageFilePath() {
        return contsImageFilePath;
    }

    public String getContsImageSysFileName() {
        return contsImageSysFileName;
    }

    public String getDispEndDateTime() {
        return dispEndDateTime;
    }

    public String getDispStartDateTime() {
        return dispStartDateTime;
    }

    public String getContsLinkUrl() {
        return contsLinkUrl;
    }
}
