/*
 * Gson model for one image contents item: name, description, image file name and path, link URL,
 * screen open type code and contsAsstNm text, each a string mapped from its JSON key.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentsInfo {

    @Expose
    @SerializedName("contsNm")
    public String contsNm;
    @Expose
    @SerializedName("contsDesc")
    public String contsDesc;
    @Expose
    @SerializedName("contsImgSysFileNm")
    public String contsImgSysFileNm;
    @Expose
    @SerializedName("contsImgFilePathNm")
    public String contsImgFilePathNm;
    @Expose
    @SerializedName("contsLnkUrl")
    public String contsLnkUrl;
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;
    @Expose
    @SerializedName("contsAsstNm")
    public String contsAsstNm;
}
