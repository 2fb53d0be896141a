/*
 * Gson-mapped image content entry with a file path, a system file name, a link URL, and name and
 * description texts. No helper here joins the path and file name, so callers must combine them
 * themselves.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrContImgInfo {
    @SerializedName("contsImgFilePathNm")
    @Expose
    public String contsImgFilePathNm;

    @SerializedName("contsImgSysFileNm")
    @Expose
    public String contsImgSysFileNm;

    @SerializedName("contsLnkUrl")
    @Expose
    public String contsLnkUrl;

    @SerializedName("contsAsstNm")
    @Expose
    public String contsAsstNm;

    @SerializedName("contsNm")
    @Expose
    public String contsNm;

    @SerializedName("contsDesc")
    @Expose
    public String contsDesc;

}
