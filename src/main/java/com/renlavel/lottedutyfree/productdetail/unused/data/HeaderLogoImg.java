/*
 * Gson-mapped holder of three image-related strings, each private with a plain getter and setter
 * that neither checks nor converts the value.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderLogoImg {
    @SerializedName("imgFileNm")
    @Expose
    private String imgFileNm;
    @SerializedName("imgFilePathNm")
    @Expose
    private String imgFilePathNm;
    @SerializedName("imgSysFileNm")
    @Expose
    private String imgSysFileNm;

    /**
     * Returns null when the JSON had no imgFileNm key; the other two getters behave the same way.
     */
    public String getImgFileNm() {
        return imgFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public String getImgFilePathNm() {
        return imgFilePathNm;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setImgFilePathNm(String imgFilePathNm) {
        this.imgFilePathNm = imgFilePathNm;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }
}
