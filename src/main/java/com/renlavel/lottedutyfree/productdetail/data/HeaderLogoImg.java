/*
 * Gson-mapped holder of three strings that describe one image: a path name (imgFilePathNm) and two
 * file names (imgFileNm and imgSysFileNm).
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderLogoImg {

    @SerializedName("imgFilePathNm")
    @Expose
    private String imgFilePathNm;
    @SerializedName("imgFileNm")
    @Expose
    private String imgFileNm;
    /**
     * Any of the three values is null if its key is missing. No method here joins the path and a
     * file name, so callers build the full location themselves.
     */
    @SerializedName("imgSysFileNm")
    @Expose
    private String imgSysFileNm;

    /**
     * 이미지 파일 경로명
     */
    public String getImgFilePathNm() {
        return imgFilePathNm;
    }

    /**
     * 이미지 파일 경로명
     */
    public void setImgFilePathNm(String imgFilePathNm) {
        this.imgFilePathNm = imgFilePathNm;
    }

    /**
     * 이미지 파일명
     */
    public String getImgFileNm() {
        return imgFileNm;
    }

    /**
     * 이미지 파일명
     */
    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }
}
