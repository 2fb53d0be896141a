/*
 * Holds a product image's directory path and file name from JSON and joins them into one image
 * URL. It also carries an option number and further public fields that getImgUrl does not read.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdMastImg {

    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;

    @Expose
    @SerializedName("prdImgFilePathNm")
    private String prdImgFilePathNm;
    @Expose
    @SerializedName("prdImgNm")
    private String prdImgNm;
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    @SerializedName("imgPath")
    public String imgPath;
    @SerializedName("imgFileNm")
    public String imgFileNm;

    public PrdMastImg() {
    }

    /**
     * Joins the two parts with no separator, e.g. "/img/" and "a.jpg" give "/img/a.jpg"; if either
     * is null the result is "" rather than a partial path.
     */
    public String getImgUrl() {
        if (prdImgFilePathNm != null && prdImgNm != null)
            return prdImgFilePathNm + prdImgNm;
        else
            return "";
    }

    public String getPrdImgFilePathNm() {
        return prdImgFilePathNm;
    }

    public String getPrdImgNm() {
        return prdImgNm;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdImgFilePathNm(String prdImgFilePathNm) {
        this.prdImgFilePathNm = prdImgFilePathNm;
    }

    public void setPrdImgNm(String prdImgNm) {
        this.prdImgNm = prdImgNm;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }
}
