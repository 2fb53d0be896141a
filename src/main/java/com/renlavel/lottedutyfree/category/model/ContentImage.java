/*
 * Gson model of one image content entry: its file path and system file name, the link it opens, a
 * description, a screen open type code, an asset name and a content name.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentImage {

    @Expose
    @SerializedName("contsImgFilePathNm")
    public String contentImagePath;
    @Expose
    @SerializedName("contsImgSysFileNm")
    public String contentImageFileName;

    @Expose
    @SerializedName("contsLnkUrl")
    public String contentLinkUrl;

    @Expose
    @SerializedName("contsDesc")
    public String contentDescription;

    @Expose
    @SerializedName("scrnOpenTpCd")
    public String screenOpenType;

    @Expose
    @SerializedName("contsAsstNm")
    public String contentAssetName;

    @Expose
    @SerializedName("contsNm")
    public String contentName;
}
