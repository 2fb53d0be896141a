/*
 * Serializable, Gson-mapped holder of three image file strings for a gift product. Getters return
 * the stored strings unchanged, null included, and setters replace them; nothing here joins them
 * into one location.
 */
package com.renlavel.lottedutyfree.productdetail.online.gift.data.dto;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GwpPrdImage implements Serializable {

    /* 이미지파일명 */
    @Expose
    @SerializedName(value = "imgFileNm")
    private String imgFileNm;
    /* 이미지시스템파일명 */
    @Expose
    @SerializedName(value = "imgSysFileNm")
    private String imgSysFileNm;
    /* 이미지파일경로명 */
    @Expose
    @SerializedName(value = "imgFilePathNm")
    private String imgFilePathNm;

    public String getImgFileNm() {
        return this.imgFileNm;
    }

    public String getImgFilePathNm() {
        return this.imgFilePathNm;
    }

    /**
     * Returned as stored; combining it with getImgFilePathNm is left to the caller.
     */
    public String getImgSysFileNm() {
        return this.imgSysFileNm;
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
