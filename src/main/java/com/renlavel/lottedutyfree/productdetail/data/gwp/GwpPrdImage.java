/*
 * Holds the three file-name strings of the image attached to an event entry, filled by Gson from
 * JSON. It stores the strings only and builds no path or address from them.
 */
package com.renlavel.lottedutyfree.productdetail.data.gwp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GwpPrdImage {
    @SerializedName(value = "imgFileNm")
    @Expose
    private String imgFileNm;
    @SerializedName(value = "imgFilePathNm")
    @Expose
    private String imgFilePathNm;
    @SerializedName(value = "imgSysFileNm")
    @Expose
    private String imgSysFileNm;

    /**
     * None of these getters has a default, so each returns null when its key is absent from the
     * JSON.
     */
    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getImgFilePathNm() {
        return imgFilePathNm;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgFilePathNm(String imgFilePathNm) {
        this.imgFilePathNm = imgFilePathNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }
}
